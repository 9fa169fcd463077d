/*
 * ApiError subtype mirroring the parent constructors: no code, code plus message, or a wrapped
 * cause.
 */
package app.net.error;

public class ServerException extends ApiError {
    public ServerException() {
    }

    public ServerException(int code, String message) {
        super(code, message);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}
