/*
 * Receives an upload's progress, success or failure, each with its remote url and local file path.
 */
package upload.listener;

import upload.error.UploadException;

public interface UploadListener {

    void onProgress(String url, String path);

    void onSuccess(String url, String path);

    void onFailure(String url, String path, UploadException e);
}
