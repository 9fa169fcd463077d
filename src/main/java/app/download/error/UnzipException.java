/*
 * Checked exception for unzip failures; toString prefers the message, then falls back to the
 * cause's text, and finally to the bare UnzipError tag.
 */
package app.download.error;

public class UnzipException extends Exception {

	public UnzipException(String message) {
		super(message);
	}

	public UnzipException(String message, Throwable cause) {
		super((String)null, cause);
	}

	@Override
	public String toString() {
		String localizedMessage = this.getLocalizedMessage();
		return localizedMessage != null?"UnzipError" + ": " + localizedMessage:(this.getCause() != null?"UnzipError" + ": " + this.getCause().toString():"UnzipError");
	}
}
