package app.share3;

/**
 * The key the home module's service (HomeServiceImpl) is registered under in the service manager.
 */
public interface ShareMarker {
}
