/*
 * Checked exception outside the DownloadException tree; toString shows ShaCheckError, plus ": "
 * and the message when present.
 */
package app.download.error;

public class ShaCheckException extends Exception {

	public ShaCheckException(String message) {
		super(message);
	}

	@Override
	public String toString() {
		String localizedMessage = this.getLocalizedMessage();
		return localizedMessage != null?"ShaCheckError" + ": " + localizedMessage:"ShaCheckError";
	}
}
