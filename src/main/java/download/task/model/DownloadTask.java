package download.task.model;

import app.download.core.DownloadRequest;
import app.net.Response;

import java.util.Map;

/**
 * Interface for downloading tasks.
 */
public interface DownloadTask {

    /**
     * Sets a callback listener for download task events.
     * @param listener The callback to be notified.
     */
    void setListener(TaskListener listener);

    /**
     * Returns the current attached listener.
     * @return The TaskListener or null.
     */
    TaskListener getListener();

    /**
     * Gets the URL of this download task.
     * @return The URL string.
     */
    String getUrl();

    /**
     * Gets custom HTTP headers to be sent with the request.
     * @return A map of headers.
     */
    Map<String, String> getHeaders();

    /**
     * Reports the given request to the task's listener.
     * @param request The request object with details.
     */
    void fetchInfo(DownloadRequest request);

    /**
     * Puts a generic object into the task extras map.
     * @param key The key ID.
     * @param value The value object.
     */
    void putExtra(int key, Object value);

    /**
     * Returns a long value for a given info key.
     * @param key The info key.
     * @return The long value.
     */
    long getLongInfo(int key);

    /**
     * Returns an integer value for a given info key.
     * @param key The info key.
     * @return The integer value.
     */
    int getIntInfo(int key);

    /**
     * Returns a string value for a given info key.
     * @param key The info key.
     * @return The string value.
     */
    String getStringInfo(int key);

    /**
     * Starts the download execution.
     */
    void start();

    /**
     * Called when the task fails with an exception.
     * @param exception The throwable cause.
     */
    void onError(Exception exception);

    /**
     * Processes the network response and writes data to storage.
     * @param response The network response.
     */
    void execute(Response response);

    /**
     * Sets the download resumption state.
     * @param resumed Whether resume is supported.
     * @param offset The byte offset.
     */
    void setResumed(boolean resumed, long offset);

    /**
     * Stores the ETag in the task extras.
     * @param etag The etag string.
     */
    void setEtag(String etag);

    /**
     * Gets the target filename.
     * @return The filename string.
     */
    String getFileName();

    /**
     * Sets the active state of the task.
     * @param active Boolean.
     */
    void setActive(boolean active);

    /**
     * Gets the ETag of the target resource cache.
     * @return The etag string.
     */
    String getEtag();

    /**
     * Resets the download state.
     */
    void reset();

    /**
     * Sets the current downloaded size info.
     * @param size The current size.
     */
    void setCurrentSize(long size);

    /**
     * Checks if task is currently paused.
     * @return Boolean.
     */
    boolean isPaused();

    /**
     * Checks if task is actively running.
     * @return Boolean.
     */
    boolean isActive();

    /**
     * Deletes the temporary download file from disk.
     * @return True if successful.
     */
    boolean deleteFile();
}
