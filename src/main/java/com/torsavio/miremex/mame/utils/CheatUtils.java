/*
 * Unpacks files from zip archives and parses a cheat XML file into a CheatModel. checkAndUnZipFile
 * extracts one named entry from cheat.zip under the roms root into the cheat directory, asking
 * RomsManager to copy the archive first when it is missing; readXmlToBean then converts such an
 * XML file through JSON into cheat items. unZip extracts a whole archive, optionally skipping
 * files of matching size, and reports through ZipCallback. Both extractors check every output path
 * with isInsideDir, so no entry is written outside its target directory.
 */
package com.torsavio.miremex.mame.utils;

import android.text.TextUtils;

import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.mame.model.CheatModel;

import app.core.CoreUtils;
import app.logging.Logger;
import app.net.request.WrappedException;
import app.util.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheatUtils {
    /**
     * 解压文件
     */
    public static boolean checkAndUnZipFile(String fileName) throws RuntimeException {

        // The archive is looked up at rootPath plus "/cheat.zip"; cheatRoot is where the single
        // matching entry is written.
        String rootPath = RomsManager.getRootPath();

        File cheatRoot = RomsManager.getCheatRoot();
        File file = new File(rootPath, "/cheat.zip");
        //判断压缩包是否存在，压缩包不存在，则先将压缩包复制到指定目录
        if (!file.exists()) {
            // If the archive is absent and the copy fails, return false at once, without creating
            // the placeholder file that the failure path below makes.
            if (!RomsManager.copyCheatFile()) {
                return false;
            }
        }
        //判断存cheat文件目录是否存在
        if (!cheatRoot.exists()) {
            // mkdir creates only the last path level, so cheatRoot's parent must already exist;
            // the result is only logged.
            boolean newFile = cheatRoot.mkdir();
            Logger.warnGlobal("checkAndUnZipFile:" + newFile);
        }
        long startTime = System.currentTimeMillis();
        ZipFile zip = null;
        boolean isSuccess = false;//是否解压到对应文件
        try {
            // Entries are scanned in archive order; directory entries met before the match are
            // created, and the loop stops at the first file entry named fileName.
            zip = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    String dirPath = cheatRoot + "/" + entry.getName();
                    File dir = new File(dirPath);
                    // A directory entry whose canonical path leaves cheatRoot is skipped silently
                    // here, whereas unZip aborts on such an entry.
                    if (!isInsideDir(cheatRoot, dir)) {
                        continue;
                    }
                    dir.mkdir();
                } else {
                    // fileName is compared with the full entry name, so it must include any folder
                    // path inside the archive: an entry "sub/game.xml" is matched only by that
                    // exact string.
                    if (!TextUtils.equals(entry.getName(), fileName)) {
                        continue;
                    }
                    //表示文件
                    File targetFile = new File(cheatRoot, entry.getName());
                    if (!isInsideDir(cheatRoot, targetFile)) {
                        continue;
                    }
                    File parentFile = targetFile.getParentFile();
                    if (parentFile == null) {
                        continue;
                    }

                    if (!parentFile.exists()) {
                        parentFile.mkdir();
                    }
                    //解压到指定目录
                    boolean result = targetFile.createNewFile();
                    Logger.warnGlobal("createNewFile:" + result + " path:" + targetFile.getAbsolutePath());
                    InputStream inputStream = zip.getInputStream(entry);
                    //写入文件
                    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                    // Copies in chunks of 1024 * 48 = 49152 bytes until read returns -1.
                    byte[] bytes = new byte[1024 * 48];
                    int len = -1;
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                    // Only a fully written file sets isSuccess; an exception during the copy
                    // leaves it false and lands in the catch below.
                    isSuccess = true;
                    break;
                }
            }
            long endTime = System.currentTimeMillis();
            Logger.warnGlobal("checkAndUnZipFile 解压完成，耗时：" + (endTime - startTime) + " ms");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (isSuccess) {
            return true;
        } else {
            // On failure an empty file is created at the target path if none exists, and false is
            // still returned to the caller.
            try {
                File targetFile = new File(cheatRoot, fileName);
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Returns null when the file is missing or when reading or conversion throws, for example when
     * the root is not mamecheat or has no cheat child; otherwise returns a model whose list may be
     * empty.
     */
    public static CheatModel readXmlToBean(String cheatPath) {
        try {
            File file = new File(cheatPath);
            if (!file.exists()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, so line breaks are dropped before XML parsing;
            // the platform default charset is used for decoding.
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(cheatPath)));
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

            XmlToJson.Builder builder = new XmlToJson.Builder(sb.toString());
            // a file with a single cheat still gives a list (the path runs from the root element)
            builder.forceList("/mamecheat/cheat");
            XmlToJson converter = builder.build();

            JSONObject jsonObject = converter.toJson();
            if (jsonObject != null) {
                JSONObject mamechet = jsonObject.getJSONObject("mamecheat");
                JSONArray cheatArr = mamechet.getJSONArray("cheat");


                CheatModel model = new CheatModel();
                ArrayList<CheatModel.CheatItemModel> arrayList = new ArrayList<>();
                model.setCheat(arrayList);
                int size = cheatArr.length();
                for (int i = 0; i < size; i++) {
                    jsonObject = cheatArr.getJSONObject(i);
                    // Only cheat elements that produce a script key are mapped to CheatItemModel;
                    // all others are dropped from the list.
                    if (jsonObject.has("script")) {
                        CheatModel.CheatItemModel cheatItemModel = JsonUtil
                                .fromJson(jsonObject.toString(), CheatModel.CheatItemModel.class);
                        arrayList.add(cheatItemModel);
                    }
                }
                return model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Extracts every entry of zipFile under destDirPath, creating missing folders, then calls
     * onSuccess; a missing archive or the first thrown error leads to onFailure instead.
     */
    public static void unZip(
            File zipFile,
            String destDirPath,
            boolean needCheck,
            ZipCallback callback) throws RuntimeException {
        // A missing archive is passed to CoreUtils.post wrapped in a WrappedException, then
        // reported through onFailure, and nothing is extracted.
        if (!zipFile.exists()) {
            CoreUtils.post(new WrappedException(new Exception("" + "neeDifferent:" + needCheck
                    + " srcFile:" + zipFile.getAbsolutePath()
                    + "文件不存在,destDirPath:" + destDirPath)));
            callback.onFailure();
            return;
        }
        long startTime = System.currentTimeMillis();
        ZipFile zip = null;
        try {
            File destDir = new File(destDirPath + "/");
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    String dirPath = destDirPath + "/" + entry.getName();
                    File dir = new File(dirPath);
                    // An entry resolving outside destDir throws, which the catch turns into
                    // onFailure; entries already written before it stay on disk.
                    if (!isInsideDir(destDir, dir)) {
                        throw new IOException("Entry outside of target directory: " + entry.getName());
                    }
                    dir.mkdirs();
                } else {
                    File targetFile = new File(destDirPath + "/" + entry.getName());
                    if (!isInsideDir(destDir, targetFile)) {
                        throw new IOException("Entry outside of target directory: " + entry.getName());
                    }
                    //如果文件存在，校验文件是否一样
                    if (targetFile.exists()) {
                        // With needCheck, an existing file whose byte length equals the entry size
                        // is kept as is; ZipEntry.getSize returns -1 when the size is unknown, so
                        // such entries are rewritten. Without needCheck, existing files are always
                        // overwritten.
                        if (needCheck && entry.getSize() == targetFile.length()) {
                            continue;
                        }
                    } else {
                        //如果文件不存在
                        //需要构建缺失的多级别目录
                        if (!targetFile.getParentFile().exists()) {
                            targetFile.getParentFile().mkdirs();
                        }
                    }
                    // createNewFile returns false for an existing file, which is ignored; the
                    // FileOutputStream below truncates it before writing.
                    targetFile.createNewFile();
                    //解压到指定目录
                    InputStream inputStream = zip.getInputStream(entry);
                    //写入文件
                    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                    byte[] bytes = new byte[1024 * 48];
                    int len = -1;
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                }
            }
            long endTime = System.currentTimeMillis();
            // Reached only after every entry has been handled without an exception.
            if (callback != null) {
                Logger.debugGlobal("DownloadTask:解压完成:" + destDirPath);
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback != null) {
                Logger.debugGlobal("DownloadTask:解压失败");
                callback.onFailure();
            }
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The separator suffix stops sibling names from passing: with base /data/cheat,
        // /data/cheats/a.xml fails while /data/cheat/a.xml passes.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // The base itself counts as inside, so an entry that resolves to the target folder is
        // accepted.
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Receives unZip's outcome: onSuccess after all entries are handled, onFailure for a missing
     * archive or a thrown exception.
     */
    public interface ZipCallback {
        void onSuccess();
        void onFailure();
    }
}
