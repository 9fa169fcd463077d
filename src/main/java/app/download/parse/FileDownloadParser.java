/*
 * Streams a 2xx response body into the temp file in 8192-byte reads, updating the task's current
 * size and sending throttled progress updates. After the stream ends it runs verifyMd5 and returns
 * the final path as bytes. A paused task or a non-2xx status yields an empty array instead.
 */
package app.download.parse;

import app.download.error.DownloadException;
import app.download.model.DownloadRequest;
import app.logging.Logger;
import download.task.model.DownloadTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public class FileDownloadParser extends DownloadResponseParser {

	public FileDownloadParser(DownloadTask task) {
		super(task);
	}

	@Override
	public byte[] parse(Response response) throws DownloadException, IOException {
		int code = response.code();
		this.saveResponseHeaders(code, response);
		if(code >= 200 && code <= 299) {
			// A 2xx response without a task listener is rejected before any file is created.
			if(this.request.getListener() == null) {
				throw new IOException("request params error");
			} else {
				Logger.debug(this, "Start download url=" + this.request.getUrl() + " len = " + response.body()
						.contentLength());
				Logger.debug(this, "Download file tmp path " + this.tempPath);
				File tempFile = new File(this.tempPath);
				BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(tempFile));
				Object input = null;
				byte[] buffer = null;

				byte[] result;
				try {
					input = response.body().byteStream();
					if(input == null) {
						throw new DownloadException();
					}

					long contentLength = response.body().contentLength();
					long downloaded = 0L;
					Logger.debugFormat(this, "Download content length %d", new Object[]{Long.valueOf(contentLength)});
					buffer = this.bufferPool.a(8192);

					while(true) {
						int read = ((InputStream)input).read(buffer);
						if(read == -1) {
							// At end of stream, a short body with a positive known length throws;
							// a zero length or any other mismatch, such as -1 for an unknown
							// length, is only logged, and the file still goes to verification.
							if(downloaded != contentLength || contentLength == 0L) {
								Logger.error(this, "Download file tmp path " + this.tempPath);
								Logger.errorFormat(this, "contentLength %d, downloaded size %d", new Object[]{Long.valueOf(contentLength), Long.valueOf(downloaded)});
								if(contentLength > 0L && downloaded < contentLength) {
									throw new IOException("download incomplete");
								}
								break;
							} else {
								Logger.debug(this, "Downloaded size:" + String.valueOf(downloaded));
								break;
							}
						}

						// Pause is checked after each read, so that chunk is discarded and the
						// partial temp file is left unverified.
						if(this.request.isPaused()) {
							Logger.debug(this, "Download cancel.");
							byte[] cancelled = new byte[0];
							return cancelled;
						}

						output.write(buffer, 0, read);
						downloaded += (long)read;
						this.request.setCurrentSize(downloaded);
						// Progress fires on the last byte of a known length, or when
						// shouldNotifyProgress allows it.
						if(downloaded == contentLength || this.shouldNotifyProgress((long)read, contentLength)) {
							DownloadRequest progress = new DownloadRequest(downloaded, contentLength);
							this.request.fetchInfo(progress);
						}
					}
				} finally {
					try {
						((InputStream)input).close();
					} catch (Exception e) {
						Logger.debug(this, "entity to bytes consumingContent error:" + e.toString());
					}

					// The borrowed buffer returns to the pool and the output is closed before
					// verification reads the temp file.
					this.bufferPool.b(buffer);
					output.close();
				}

				this.verifyMd5();
				Logger.debug(this, "tempFileLen == " + tempFile.length());
				result = this.finalPath.getBytes();
				return result;
			}
		} else {
			Logger.error(this, "download error: code=" + code);
			byte[] empty = new byte[0];
			return empty;
		}
	}
}
