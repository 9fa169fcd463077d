/*
 * ApiError subtype that Request.parse uses to carry every parse failure, as a message, a code plus
 * message, or a cause.
 */
package app.net.error;

public class WrappedException extends ApiError {
    public WrappedException(String cause) {
        super(cause);
    }

    public WrappedException(int code, String desc) {
        super(code, desc);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
