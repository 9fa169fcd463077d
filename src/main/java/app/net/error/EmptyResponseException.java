/*
 * ApiError subtype with no members of its own; its errorCode defaults to 0.
 */
package app.net.error;

public class EmptyResponseException extends ApiError {

}
