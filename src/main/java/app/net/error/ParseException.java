package app.net.error;

/**
 * Convenience extension of {@link WrappedException} which allows callers to specify the message
 */
public class ParseException extends WrappedException {
    /**
     * The message is the only data, so errorCode stays 0.
     */
    public ParseException(String desc) {
        super(desc);
    }
}
