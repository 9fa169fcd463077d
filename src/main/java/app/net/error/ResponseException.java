package app.net.error;

/**
 * Convenience extension of {@link ApiError} which allows callers to directly specify the
 * {@link ApiError#errorCode} and {@link ApiError#getMessage()} values.
 */
public class ResponseException extends ApiError {

    /**
     * The code is kept as given, including the -1 that BaseRequest uses for missing or undecodable
     * data.
     */
    public ResponseException(int code, String desc) {
        super(code, desc);
    }

}
