/*
 * Groups static helpers for the download code: deleting paths, reading a URL's host, building a
 * task's target file from its extras, probing a URL over HTTP, and unpacking an archive into
 * place, plus a hex encoder for byte arrays. unzipFile is the one multi-step operation. It
 * extracts into a scratch folder beside the archive, moves the first extracted entry to the
 * destination and then removes the scratch folder.
 */
package app.download.model;

import app.util.AppUtils;
import app.logging.Logger;
import app.util.FileUtils;
import app.download.error.UnzipException;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadUtil {
    /**
     * Empties a directory through FileUtils first and then deletes the path itself. The same call
     * therefore works for a plain file, a directory, or a path that does not exist, where delete
     * just returns false.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            String path = file.getPath();
            FileUtils.deleteRecursively(new File(path));
        }
        file.delete();
    }

    /**
     * Returns "" for an empty string or anything java.net.URL cannot parse, so callers never get
     * null. Otherwise it returns only the host part, without scheme, port or path.
     */
    public static String getHost(String url) {
        if (AppUtils.isEmpty(url))
            return "";

        try {
            URL parsed = new URL(url);
            return parsed.getHost();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns null when extras is null or when either "path" or "filename" is missing or empty in
     * the bundle. Otherwise it returns the file called filename inside folder path.
     */
    public static File getDownloadFile(TaskExtras extras) {
        if (extras == null)
            return null;

        String path = extras.bundle.getString("path", "");
        String name = extras.bundle.getString("filename", "");
        File ret = null;
        if (!AppUtils.isEmpty(path) && !AppUtils.isEmpty(name)) {
            ret = new File(path, name);
        }
        return ret;
    }

    /**
     * Opens a new client on each call, with 10-second connect and read timeouts. Any exception,
     * including a timeout, leaves result false.
     */
    public static boolean isUrlReachable(String uri) {
        if (!AppUtils.isEmpty(uri)) {
            boolean result = false;
            HttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setIntParameter("http.connection.timeout", 10000);
            httpClient.getParams().setIntParameter("http.socket.timeout", 10000);
            HttpGet httpGet = new HttpGet(uri);
            try {
                HttpResponse response = httpClient.execute(httpGet);
                if (response != null) {
                    int state = response.getStatusLine().getStatusCode();
                    // Only statuses 200 through 206 count as reachable, so a redirect or error
                    // status returns false.
                    if (state >= 200 && state <= 206) {
                        result = true;
                    }
                }
                httpClient.getConnectionManager().shutdown();
            } catch (Throwable e) {
            }
            return result;
        }
        return false;
    }

    public static void unzipFile(String fullPath, String destPath, boolean deleteSource) throws UnzipException {

        if (AppUtils.isEmpty(fullPath) || AppUtils.isEmpty(destPath)) {
            throw new UnzipException("filePath empty");
        }
        File file = new File(fullPath);
        if (!file.exists()) {
            StringBuilder builder = new StringBuilder();
            String msg = builder.append("file to unzip ").append(file.getPath()).append("not existed").toString();
            throw new UnzipException(msg);
        }
        Logger.debug("DownloadUtil", "fullPath = " + fullPath + " destPath = " + destPath);
        String parent = file.getParent();

        StringBuilder builder = new StringBuilder();
        String name = file.getName();
        if (!AppUtils.isEmpty(name)) {

            // Strips the last extension only, so "data.bin.zip" gives "data.bin" and a scratch
            // folder "data.binunzip". A name with no dot is kept whole, and ".zip" leaves "",
            // giving "unzip".
            int lastDot = name.lastIndexOf(".");
            if (lastDot != -1) {
                name = name.substring(0, Math.min(Math.max(0, lastDot), name.length()));
            }
        }
        name = builder.append(name).append("unzip").toString();
        File unzipDestDir = new File(parent, name);
        // A file holding the scratch name is replaced by an empty directory. An existing directory
        // is handed to FileUtils.deleteRecursively and not recreated by this method.
        if (unzipDestDir.exists()) {
            if (unzipDestDir.isFile()) {
                unzipDestDir.delete();
                unzipDestDir.mkdir();
            } else if (unzipDestDir.isDirectory()) {
                String path = unzipDestDir.getPath();
                File dir = new File(path);
                FileUtils.deleteRecursively(dir);
            }
        } else {
            unzipDestDir.mkdir();
        }

        File[] files;
        try {
            // The archive is deleted only after extraction succeeds, so a failed unzip leaves the
            // source in place.
            files = FileUtils.unzip(fullPath, unzipDestDir.getPath(), "");
            if (deleteSource) {
                FileUtils.deleteFile(fullPath);
            }
        } catch (IOException e) {

            // The scratch folder is removed before rethrowing so a partial extraction does not
            // remain beside the archive. The IOException becomes the cause.
            deleteRecursively(unzipDestDir);
            String log = e.toString();
            String tag = "DynamicLoad";
            Logger.error(DownloadUtil.class, tag + ", unzip so error: " + log);

            throw new UnzipException(null, e);
        }
        builder = new StringBuilder();
        String path = unzipDestDir.getPath();
        builder.append("unzipDestDir.getPath() = ").append(path);
        String log = builder.toString();
        Logger.debug("DownloadUtil", log);

        // Only the first entry listFiles returns is moved, and that order is not guaranteed. Any
        // other entries vanish when the scratch folder is deleted.
        File[] entries = unzipDestDir.listFiles();
        if (entries != null && entries.length > 0) {
            boolean exists = entries[0].exists();
            builder = new StringBuilder();
            String firstName = entries[0].getName();
            log = builder.append("files[0] = ").append(firstName).toString();
            Logger.debug("DownloadUtil", log);
            if (!exists) {
                builder = new StringBuilder();
                String msg = builder.append("unziped file not existed :").append(entries[0].getPath()).toString();
                throw new UnzipException(msg);
            }
            File destFile = new File(destPath);

            // Whatever already sits at destPath, file or directory, is removed first so the rename
            // has a free target.
            if (destFile.exists()) {
                if (destFile.isFile()) {
                    destFile.delete();
                } else if (destFile.isDirectory()) {
                    deleteRecursively(destFile);
                }
            }
            builder = new StringBuilder();
            String destName = destFile.getName();
            log = builder.append("destFile.getName = ").append(destName).toString();
            Logger.debug("DownloadUtil", log);
            // The scratch folder is deleted whether or not the rename worked. On failure, the
            // message names the destination and the entry's former path.
            boolean success = entries[0].renameTo(destFile);
            deleteRecursively(unzipDestDir);
            if (!success) {
                builder = new StringBuilder();
                String destFilePath = destFile.getPath();
                String s = builder.append("renameTo error:").append(destFilePath).append(" origin:").toString();
                String entryPath = entries[0].getPath();
                builder.append(entryPath);
                throw new UnzipException(builder.toString());
            }
        } else {
            // Reached when the scratch folder is empty or cannot be listed. The message reports
            // how many files FileUtils.unzip returned.
            StringBuilder countBuilder = new StringBuilder();
            String s = countBuilder.append("unziped files count ").append(files.length).toString();
            throw new UnzipException(s);
        }
    }

    /**
     * Turns bytes into hex text, two digits per byte with the high nibble first, in lower or upper
     * case.
     */
    public static class HexEncoder {
        public static final char[] LOWER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        public static final char[] UPPER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        public static String encode(byte[] input, boolean toLowerCase) {
            char[] toDigits = LOWER_DIGITS;
            if (!toLowerCase)
                toDigits = UPPER_DIGITS;

            int l = input.length;
            int p = 0;
            char[] out = new char[l << 1];

            for (int i = 0; i < l; ++i) {
                // Masking with 0xF0 before the unsigned shift keeps negative bytes in range. Byte
                // -1 gives 0xF0 >>> 4 = 15 and 0x0F & -1 = 15, so it encodes as "ff". An empty
                // array yields "".
                out[p++] = toDigits[(0xF0 & input[i]) >>> 4];
                out[p++] = toDigits[0x0F & input[i]];
            }
            return new String(out);
        }
    }
}
