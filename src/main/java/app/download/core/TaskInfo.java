/*
 * Holds the download URL, the target directory and the file name as immutable strings.
 */
package app.download.core;

/**
 * 下载文件信息：地址、保存目录、文件名
 */
public class TaskInfo {
    public final String url;
    public final String dir;
    public final String fileName;

    public TaskInfo(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
