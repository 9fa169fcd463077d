/*
 * Download failure subtype that only has the default no-message constructor.
 */
package app.download.error;

public class DownloadIoException extends DownloadException {

}
