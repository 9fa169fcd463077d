/*
 * Event wrapper, posted by ErrorJob, whose cause field carries the report Exception built there.
 */
package app.net.request;

import java.io.Serializable;

public class WrappedException implements Serializable {

    public Exception cause;

    public WrappedException(Exception cause) {
        this.cause = cause;
    }
}
