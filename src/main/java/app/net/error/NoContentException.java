/*
 * ApiError subtype adding nothing to its parent, so its errorCode starts at 0.
 */
package app.net.error;

public class NoContentException extends ApiError {
}
