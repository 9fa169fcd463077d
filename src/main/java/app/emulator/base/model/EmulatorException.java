/*
 * An unchecked exception that start, prepare and loadState throw. errorCode is fixed at -1 in this
 * class, so the message carries the detail.
 */
package app.emulator.base.model;

/**
 * Thrown by the emulator when a game can't be started or handled. errorCode names a string
 * resource describing the error; -1 means there is none and the message says what went wrong.
 */
public class EmulatorException extends RuntimeException {
    public final int errorCode = -1;

    public EmulatorException(String message) {
        super(message);
    }
}
