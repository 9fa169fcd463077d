/*
 * Checked download failure, created with or without a message.
 */
package app.download.error;

public class DownloadException extends BaseException {

	public DownloadException(String message) {
		super(message);
	}

	public DownloadException() {
	}
}
