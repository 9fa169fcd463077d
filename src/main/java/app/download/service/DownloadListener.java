/*
 * Declares a listener interface with no methods.
 */
package app.download.service;

public interface DownloadListener {
}
