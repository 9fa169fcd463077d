/*
 * Checked exception outside the DownloadException tree; toString prints EmptyFileError, followed
 * by ": " and the message when one exists.
 */
package app.download.error;

public class EmptyFileException extends Exception {

	public EmptyFileException(String message) {
		super(message);
	}

	@Override
	public String toString() {
		String localizedMessage = this.getLocalizedMessage();
		return localizedMessage != null?"EmptyFileError" + ": " + localizedMessage:"EmptyFileError";
	}
}
