/*
 * Download failure that verifyMd5 throws on a digest mismatch; toString shows Md5Error plus any
 * message.
 */
package app.download.error;

public class Md5Exception extends DownloadException {

	public Md5Exception(String message) {
		super(message);
	}

	@Override
	public String toString() {
		String localizedMessage = this.getLocalizedMessage();
		return localizedMessage != null?"Md5Error" + ": " + localizedMessage:"Md5Error";
	}
}
