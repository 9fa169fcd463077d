// Stand-in for Tencent IM SDK (native): image content of a message - the local file it was sent
// from, and the stored copies a receiver can download.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        // Only the origin image is listed here, where the SDK's image lists origin, thumbnail and
        // large copies.
        imageList.add(new V2TIMImage(String.valueOf(Math.abs(path.hashCode())), V2TIM_IMAGE_TYPE_ORIGIN, path));
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final String uuid;
        private final int type;
        private final String source;

        V2TIMImage(String uuid, int type, String source) {
            this.uuid = uuid;
            this.type = type;
            this.source = source;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        /** Copies the stored image to the given path. */
        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            // Copies on the calling thread, unlike the SDK's background download; only the answers
            // are posted.
            File from = new File(source);
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                V2TIMManager.answer(() -> callback.onError(6013, "download failed: " + e.getMessage()));
                return;
            }
            V2TIMManager.answer(() -> {
                callback.onProgress(new V2ProgressInfo(from.length(), from.length()));
                callback.onSuccess();
            });
        }
    }
}
