package game.live.view.empty;

/**
 * Marker event posted by the comment detail screen when a like there changed; the game detail
 * screen then toggles the like of the comment it opened.
 */
public final class LiveEmpty {
}
