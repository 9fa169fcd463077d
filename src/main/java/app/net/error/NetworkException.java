package app.net.error;

/**
 * Marker ApiError subtype with the default errorCode 0; transport failures carry their code or
 * their cause.
 */
public class NetworkException extends ApiError {
    public NetworkException() {
    }

    public NetworkException(int code, String message) {
        super(code, message);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
