package app.net.error;

/**
 * Marker ApiError subtype with the default errorCode 0.
 */
public class NetworkException extends ApiError {

}
