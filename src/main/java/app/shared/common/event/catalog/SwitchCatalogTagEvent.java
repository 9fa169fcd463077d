package app.shared.common.event.catalog;

/**
 * Posted on the event bus to switch the home tab to its classify (catalog) page.
 */
public final class SwitchCatalogTagEvent {
}
