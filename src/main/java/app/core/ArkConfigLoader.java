/*
 * Reads an optional JSON file named ark.config from the directory DiskCacheManager returns for the
 * SDCard cache type, and parses it into the public config field during construction. Every failure
 * (no directory, a missing or unreadable file, a read error, invalid JSON) leaves config null
 * instead of throwing, so readers must null-check it.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import storage.DiskCacheManager;

/**
 * 加载读取ark.config配置文件
 */
public final class ArkConfigLoader {

    /**
     * Stays null unless the file exists, is readable and holds a valid JSON object;
     * DebugValueInitializer reads it through CoreValue.config.
     */
    public JSONObject config = null;

    public ArkConfigLoader() {
        File configFile = null;
        File parent = DiskCacheManager.INSTANCE.getDir(DiskCacheManager.CacheType.SDCard);
        if (parent != null) {
            configFile = new File(parent, "ark.config");
            // A directory named ark.config is treated the same as a missing file.
            if (!configFile.exists() || configFile.isDirectory()) {
                configFile = null;
            }
        }
        if (configFile == null || !configFile.canRead()) {
            return;
        }

        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        byte[] data;
        try {
            fis = new FileInputStream(configFile);
            bos = new ByteArrayOutputStream();

            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }

            data = bos.toByteArray();
        } catch (IOException e) {
            // Bytes gathered before the error are dropped, so a partial read is not parsed.
            data = new byte[]{};
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
        }

        // Decodes with the platform default charset; a JSONException from parsing is swallowed and
        // config stays null.
        String strData = new String(data);
        try {
            config = new JSONObject(strData);
        } catch (JSONException e) {
        }
    }
}
