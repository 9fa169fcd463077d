/*
 * Checked exception for encoding failures, built with an optional message or an underlying cause.
 */
package zxing.core;

@SuppressWarnings("serial")
public final class WriterException extends Exception {

  public WriterException() {
    super();
  }

  public WriterException(String message) {
    super(message);
  }

  public WriterException(Throwable cause) {
    super(cause);
  }
}
