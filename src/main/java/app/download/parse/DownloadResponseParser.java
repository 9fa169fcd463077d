/*
 * Base for parsers that write an HTTP response into a file for a DownloadTask. Subclasses fill
 * tempPath (finalPath plus .tmp), then call verifyMd5, which checks the file against the task's
 * Etag and moves it to finalPath. shouldNotifyProgress throttles progress callbacks, and
 * saveResponseHeaders copies headers into the task.
 */
package app.download.parse;

import app.util.AppUtils;
import app.download.error.DownloadException;
import app.download.error.DownloadIoException;
import app.download.error.Md5Exception;
import app.download.model.HeaderKeys;
import app.logging.Logger;
import app.util.ChannelUtil;
import app.util.FileUtils;
import download.task.model.DownloadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Response;

public abstract class DownloadResponseParser {
	public DownloadTask request;
	public final com.android.volley.toolbox.ByteArrayPool bufferPool;
	/**
	 * Bytes counted since the last progress notification; reset whenever one fires.
	 */
	public long accumulated = 0L;
	public String url;
	public String finalPath;
	public String tempPath;

	public DownloadResponseParser(DownloadTask task) {
		this.request = task;
		this.url = task.getUrl();
		this.finalPath = task.getFileName();
		// For example, a.apk is first written as a.apk.tmp.
		this.tempPath = this.finalPath.concat(".tmp");
		this.bufferPool = new com.android.volley.toolbox.ByteArrayPool(4096);
	}

	public abstract byte[] parse(Response response) throws DownloadException, IOException;

	/**
	 * Read or algorithm errors are only logged and leave the digest empty, so a non-empty Etag
	 * then mismatches; on a mismatch the temp file is deleted before Md5Exception is thrown.
	 */
	public void verifyMd5() throws DownloadException {

		File tempFile = new File(this.tempPath);
		FileInputStream input = null;
		StringBuffer md5Buffer = new StringBuffer();

		try {
			input = new FileInputStream(tempFile);
			byte[] buffer = new byte[8192];
			MessageDigest digest = MessageDigest.getInstance("MD5");

			int read;
			while((read = input.read(buffer)) != -1) {
				digest.update(buffer, 0, read);
			}

			md5Buffer.append(AppUtils.toHexString(digest.digest()));
		} catch (FileNotFoundException e) {
			Logger.errorException(ChannelUtil.class, e);
		} catch (NoSuchAlgorithmException e) {
			Logger.errorException(ChannelUtil.class, e);
		} catch (IOException e) {
			Logger.errorException(ChannelUtil.class, e);
		} finally {
			try {
				if(input != null) {
					input.close();
				}
			} catch (IOException e) {
				;
			}

		}
		String tempFileMd5 = md5Buffer.toString();
		boolean exist;
		
		Logger.debug("DownloadResponseParser", "mUrl = " + this.url + " tempFileMd5 = " + tempFileMd5 + " req.md5 = " + request.getEtag());
		// An empty Etag skips the comparison and accepts the file as it is.
		if(!AppUtils.isEmpty(this.request.getEtag()) && !this.request.getEtag().equals(tempFileMd5)) {
			FileUtils.deleteFile(this.tempPath);
			throw new Md5Exception("Download file md5 is not match");
		} else {
			if(tempFile.exists() && tempFile.isFile()) {
				exist = true;
			} else {
				exist = false;
			}
			
			// Existence and length are read before renaming, since a successful rename removes the
			// temp path; they reach setResumed only when renaming fails.
			long length = tempFile.length();
			boolean renamed = tempFile.renameTo(new File(this.finalPath));
			if(!renamed) {
				this.request.setResumed(exist,length);
			}
		}
	}

	// Reports progress about once per percent of the total size.
	public boolean shouldNotifyProgress(long chunkSize, long totalSize) {
		// Inactive tasks and unknown totals, such as -1 when no length is known, never notify.
		if(!this.request.isActive()) {
			return false;
		} else if(totalSize < 0L) {
			return false;
		} else {
			this.accumulated += chunkSize;
			// Example: totalSize 1000 gives a threshold of 10, so 4-byte chunks fire on the third
			// call (accumulated 12); totals under 100 give a threshold of 0, so every positive
			// chunk fires.
			if(this.accumulated > totalSize / 100L || chunkSize >= totalSize) {
				this.accumulated = 0L;
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Missing headers are stored as null; nothing is recorded when request is null.
	 */
	public void saveResponseHeaders(int code, Response response) throws DownloadIoException {
		if(this.request != null) {
			this.request.putResponseInfo(HeaderKeys.STATUS_CODE, code);
			this.request.putResponseInfo(HeaderKeys.ETAG, response.header("Etag") == null?null:response.header("Etag"));
			this.request.putResponseInfo(HeaderKeys.CONTENT_TYPE, response.header("Content-Type") == null?null:response.header("Content-Type"));
			this.request.putResponseInfo(HeaderKeys.CONTENT_LENGTH, response.header("Content-Length") == null?null:response.header("Content-Length"));
			this.request.putResponseInfo(HeaderKeys.CONTENT_LOCATION, response.header("Content-Location") == null?null:response.header("Content-Location"));
			this.request.putResponseInfo(HeaderKeys.LOCATION, response.header("Location") == null?null:response.header("Location"));
		}
	}
}
