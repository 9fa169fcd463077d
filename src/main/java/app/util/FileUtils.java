/*
 * Creates, deletes and extracts files on local storage. unzip writes each archive entry under the
 * output directory. It uses createFileWithParents to make each entry's folders and rejects file
 * entries whose canonical path leaves that directory. deleteRecursively removes a tree depth
 * first.
 */
package app.util;

import androidx.annotation.WorkerThread;

import app.logging.Logger;
import app.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    /**
     * Path separators and characters reserved in Windows file names.
     */
    public static final String[] INVALID_FILENAME_CHARS = new String[] {
            "/",
            "\\",
            "?",
            "*",
            ":",
            "<",
            ">",
            "|",
            "\""
    };

    /**
     * Makes the parent folders from the text before the last separator, e.g. "/a/b/c.txt" makes
     * "/a/b". It then returns the existing or newly created file, or null when creation fails.
     */
    public static File createFileWithParents(String pathName) {
        int index;
        File out = null;
        String dirPath = null;
        if(AppUtils.isEmpty(pathName)) {
            dirPath = null;
        } else {
            // A name without a separator has no parent folder to create.
            index = pathName.lastIndexOf(File.separatorChar);
            if(index != -1) {
                dirPath = pathName.substring(0, index);
            } else {
                dirPath = null;
            }
        }
        if(!AppUtils.isEmpty(dirPath)) {
            File file = new File(dirPath);
            if(!file.exists()) {
                file.mkdirs();
            }
        }

        File file = new File(pathName);
        if(file.exists()) {
            out = file;
        } else {
            try {
                if(file.exists() || file.createNewFile()) {
                    out = file;
                }
            } catch (IOException e) {
                Logger.error("FileUtils", "can not create file , path = " + pathName);
            }
        }
        return out;
    }

    /**
     * Deletes children depth first and stops at the first child that cannot be deleted, returning
     * false and leaving the rest in place. A plain file is simply deleted.
     */
    public static boolean deleteRecursively(File folder) {
        if(folder.isDirectory()) {
            String[] files = folder.list();
            // list() returns null when the folder cannot be read; both null and empty go straight
            // to deleting the folder.
            boolean isEmpty = (null == files || files.length == 0);
            if(!isEmpty) {
                for (String file : folder.list()) {
                    File child = new File(folder, file);
                    if(!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }

        return folder.delete();
    }

    /**
     * Failures are only logged, and the boolean from delete is ignored, so a missing file or a
     * failed delete passes silently.
     */
    @WorkerThread
    public static void deleteFile(String path) {
        if(AppUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            Logger.warn("FileUtils", e.getMessage());
        }
    }

    /**
     * Returns the extracted files in archive order; directory entries are created but not
     * returned. An empty dir throws IOException before the archive is opened.
     */
    public static File[] unzip(String path, String dir, String prefix) throws IOException {
        ZipInputStream zin = null;
        FileOutputStream out = null;
        File file = null;
        File out_file = null;
        ArrayList<File> temp = new ArrayList<>();

        File outDir;
        file = new File(path);
        if(!AppUtils.isEmpty(dir)) {
            // Adds a trailing separator, e.g. "/data/out" becomes "/data/out/".
            if(!dir.endsWith(File.separator)) {
                dir = StringUtils.concat(dir, File.separator);
            }
            outDir = new File(dir);
        } else {
            throw new IOException();
        }

        if(outDir.isDirectory() && outDir.exists()) {

        } else {
            outDir.mkdir();
        }

        try {
            zin = new ZipInputStream(new FileInputStream(file.getPath()));
            ZipEntry event;
            while ((event = zin.getNextEntry()) != null) {
                String name = event.getName();
                if(event.isDirectory()) {
                    // Directory names end in "/", which is dropped, e.g. "img/" becomes "img".
                    name = name.substring(0, name.length() -1);
                    File folder = new File(outDir + File.separator + name);
                    folder.mkdirs();
                } else {
                    try {
                        File entryFile = new File(outDir + File.separator + name);
                        // entries must not point outside the target directory
                        if (!entryFile.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
                            // Reached for entries such as "../x". The separator added to the
                            // prefix also keeps a sibling such as "/data/out2" from passing as
                            // inside "/data/out".
                            throw new IOException("invalid zip entry: " + name);
                        }
                        createFileWithParents(entryFile.getPath());
                        out = new FileOutputStream(entryFile);
                        int count;
                        byte[] buffer = new byte[1024];
                        // read returns -1 at the end of the current entry, not at the end of the
                        // whole archive.
                        while ((count = zin.read(buffer))!= -1) {
                            out.write(buffer, 0, count);
                            out.flush();
                        }
                        out.close();
                        out_file = entryFile;
                        temp.add(out_file);
                    } catch (Exception e) {
                        // A failure on any one entry aborts the whole extraction; files already
                        // written are kept.
                        e.printStackTrace();
                        throw new IOException(e);
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            }
            zin.close();

            File[] files = new File[temp.size()];
            temp.toArray(files);

            return files;
        } catch (Exception e) {
            // Errors are logged and rethrown wrapped, so an entry failure arrives as an
            // IOException wrapping another IOException.
            Logger.errorException("FileUtils", e);
            throw new IOException(e);
        } finally {
            if(zin != null) {
                zin.close();
            }
        }
    }
}
