/*
 * Upload failure that carries a numeric error code alongside an optional message.
 */
package upload.error;

public class UploadException extends Exception {

    private static final long serialVersionUID = 100L;

    public int errorCode;

    public UploadException(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public UploadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // A message of "timeout" with code 513 gives "timeout (513)"; the code-only constructor
        // passes an empty message, so code 1 gives " (1)".
        StringBuilder buf;
        if (getMessage() != null) {
            buf = new StringBuilder();
            buf.append(getMessage());
            buf.append(" (");
        } else {
            buf = new StringBuilder("Reason: (");
        }
        buf.append(errorCode).append(")");
        return buf.toString();
    }
}
