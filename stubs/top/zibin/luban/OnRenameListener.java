// Stand-in for Luban (jcenter only): names the compressed output file.
package top.zibin.luban;

/**
 * Maps a file path to a name.
 */
public interface OnRenameListener {
    String rename(String filePath);
}
