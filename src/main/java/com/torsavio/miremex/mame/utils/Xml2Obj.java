/*
 * Reads cheat data and archives. readXmlToBean turns a cheat XML file into a CheatModel by
 * converting XML to JSON and mapping each cheat entry. readZipFile gathers text from matching zip
 * entries. unZip extracts a whole archive under a target folder, sending every entry path through
 * resolveEntry, which rejects paths whose canonical form leaves that folder. unZipFileTask runs
 * unZip in the background.
 */
package com.torsavio.miremex.mame.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.mame.model.CheatModel;

import app.logging.Logger;

import app.util.JsonUtil;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class Xml2Obj {
    private static final String TAG = "Xml2Obj";

    /**
     * Returns null when the file is missing, when any read or parse step throws, or when the
     * converter gives no JSON.
     */
    public static CheatModel readXmlToBean(String mFilePath) {
        try {
            File file = new File(mFilePath);
            if (!file.exists()) {
                return null;
            }

            String Result = "";
            StringBuilder sb = new StringBuilder();

            BufferedReader bufferedReader = null;
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(mFilePath)));
            String lineTxt = null;
            while ((lineTxt = bufferedReader.readLine()) != null) {
                sb.append(lineTxt);
            }
            bufferedReader.close();

            Result = sb.toString();

            XmlToJson.Builder builder = new XmlToJson.Builder(Result);
            // Forces cheat into a JSON array even when the file has a single cheat element, so
            // getJSONArray below also works for one entry.
            builder.forceList("/mamecheat/cheat");
            XmlToJson parser = builder.build();
            JSONObject jsonObject = parser.toJson();
            if (jsonObject != null) {

                // A file without mamecheat/cheat throws and returns null.
                JSONObject widgetObj = jsonObject.getJSONObject("mamecheat");
                JSONArray list = widgetObj.getJSONArray("cheat");
                Logger.debugGlobal("readXmlToBean :" + list.toString());
                CheatModel mCheatModel = new CheatModel();
                List<CheatModel.CheatItemModel> mList = new ArrayList<>();
                mCheatModel.setCheat(mList);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // Entries without a script field are dropped, so the model may hold fewer
                    // items than the file, or none at all.
                    if (item.has("script")) {

                        String json = item.toString();
                        // Each entry is mapped by writing its JSON object back to text and parsing
                        // that into CheatItemModel.
                        CheatModel.CheatItemModel mCheatItemModel = JsonUtil.fromJson(json, CheatModel.CheatItemModel.class);
                        mList.add(mCheatItemModel);
                    }
                }
                return mCheatModel;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }


    /**
     * Returns the lines of every file entry whose name contains name as a substring, joined
     * without line breaks, or an empty string when none match. ZipInputStream only walks the
     * entries; the text is read through the ZipFile.
     */
    public static String readZipFile(String file, String name) throws Exception {
        java.util.zip.ZipFile zf = new java.util.zip.ZipFile(file);
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry ze;
        StringBuilder sb = new StringBuilder();
        while ((ze = zin.getNextEntry()) != null) {
            if (ze.isDirectory()) {
            } else {

                if (ze.getName().contains(name)) {
                    Log.e(TAG, "file - " + ze.getName() + " : "
                            + ze.getSize() + " bytes");

                    BufferedReader br = new BufferedReader(new InputStreamReader(zf.getInputStream(ze)));
                    String line;
                    while ((line = br.readLine()) != null) {
                        Log.e(TAG, line);
                        // Reading an entry stops at the first line starting with this comment
                        // marker, and the marker line itself is left out.
                        if (line.startsWith("<!-- Cheat")) {
                            break;
                        }
                        sb.append(line);


                    }
                    br.close();
                }


            }
        }
        zin.closeEntry();
        return sb.toString();
    }


    /**
     * A missing archive throws before anything is written. Any later failure, a rejected entry
     * path included, is rethrown wrapped in a RuntimeException, and entries already extracted stay
     * on disk.
     */
    public static void unZip(File zipFile, String descDir) throws RuntimeException {
        long startMillis = System.currentTimeMillis();
        if (!zipFile.exists()) {
            throw new RuntimeException(zipFile.getPath() + "所指文件不存在");
        }
        ZipFile zf = null;
        try {
            zf = new ZipFile(zipFile);


            for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    String dirstr = descDir + "/" + entry.getName();
                    // Called here only so an escaping directory entry throws; its result is not
                    // used.
                    resolveEntry(descDir, entry.getName());
                    File f = new File(dirstr);
                    if (!f.exists()) {
                        new File(dirstr).mkdirs();
                    }
                    continue;
                }

                File targetFile = resolveEntry(descDir, entry.getName());
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }
                // An existing file at the target is overwritten, since FileOutputStream truncates
                // it.
                targetFile.createNewFile();
                InputStream is = zf.getInputStream(entry);
                FileOutputStream fos = new FileOutputStream(targetFile);

                int len;
                byte[] buf = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1.
                while ((len = is.read(buf)) != -1) {

                    fos.write(buf, 0, len);
                }
                fos.close();
                is.close();
            }

            long endMillis = System.currentTimeMillis();
            System.out.println("解压完成，耗时：" + (endMillis - startMillis) + " ms");
        } catch (Exception e) {
            throw new RuntimeException("unzip error from ZipUtils", e);
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static File resolveEntry(String descDir, String entryName) throws IOException {
        // Both paths are made canonical, so .. segments and symbolic links are resolved before the
        // comparison.
        String basePath = new File(descDir).getCanonicalPath();
        File target = new File(descDir + "/" + entryName);
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/cheat2 from passing as inside
        // /data/cheat. An entry that resolves to the base itself is allowed. An entry ../x.txt
        // under /data/cheat resolves to /data/x.txt, fails both tests and throws.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    public static void unZipFileTask() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Extracts cheat.zip under the root path into a cheat folder beside it.
                String path = RomsManager.getRootPath();
                // Runs on AsyncTask's shared serial executor. A failure is logged on that thread
                // and is not passed back to the caller.
                try {
                    unZip(new File(path + "/cheat.zip"), path + "/cheat");
                } catch (RuntimeException e) {
                    Log.e(TAG, "unZipFileTask failed", e);
                }
            }
        });


    }
}
