package app.home.first.recommend.event;

/**
 * Posted when the home tab is selected again; the type itself is the whole signal.
 */
public final class HomeEvent {
}
