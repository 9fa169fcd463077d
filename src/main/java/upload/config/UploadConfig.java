/*
 * Holds upload settings; encryption defaults to off and uploading defaults to on.
 */
package upload.config;

public class UploadConfig {

    public String bucket;

    public boolean encrypted = false;

    public boolean enabled = true;

    public boolean debug;

    public String serverName;

    public boolean logEnabled;
}
