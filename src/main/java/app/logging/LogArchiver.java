/*
 * Gathers recent log files from Logger.rootPath + Logger.subDir and packs them into one zip
 * archive. collectAndZip drives the flow: it calls LogAppenderHolder.flush, keeps whichever of the
 * five names from buildLogFileNames exist, can add files matching today's month-and-day pattern,
 * adds regular files whose names contain ".dmp", and passes the list to zipFiles. Both methods
 * report failure by logging through Logger and returning null instead of throwing.
 */
package app.logging;

import app.util.AppUtils;
import app.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogArchiver {
    /**
     * Returns five names in a fixed order: yesterday's logs file, yesterday's uncaught_exception
     * file, today's uncaught_exception file, today's logs file, then a fixed log name. Dated names
     * take the form prefix_yyyyMMdd.xlog, using the device's default time zone.
     */
    public static String[] buildLogFileNames() {
        String[] result = new String[5];
        LogAppenderHolder.LogAppender appender = LogAppenderHolder.defaultAppender;
        File logFileDir = ChatPresenter.logFileDir;

        Calendar logsDay = Calendar.getInstance();
        // Subtracting one DAY_OF_MONTH rolls back across month and year ends, so on the first of a
        // month the name carries the last day of the previous month.
        logsDay.add(Calendar.DAY_OF_MONTH, -1);
        result[0] = String.format("%s_%s%s", "logs",
                new SimpleDateFormat("yyyyMMdd").format(logsDay.getTime()),
                ".xlog");
        Calendar exceptionDay = Calendar.getInstance();
        exceptionDay.add(Calendar.DAY_OF_MONTH, -1);
        result[1] = String.format("%s_%s%s", "uncaught_exception",
                new SimpleDateFormat("yyyyMMdd").format(exceptionDay.getTime()),
                ".xlog");
        result[2] = String.format("%s_%s%s", "uncaught_exception", new SimpleDateFormat("yyyyMMdd").format(new Date()), ".xlog");
        result[3] = String.format("%s_%s%s", "logs", new SimpleDateFormat("yyyyMMdd").format(new Date()), ".xlog");
        result[4] = "agora-rtc.log";
        return result;
    }

    /**
     * Writes each non-null, existing file of the list into logsZip.zip as a flat entry named only
     * by its file name, replacing any archive left by an earlier call. Returns null for an empty
     * list or on any exception; the file is returned only after the stream has been closed.
     */
    public final File zipFiles(List<File> fileList) {
        if (fileList.size() <= 0) {
            return null;
        }
        File result = null;
        byte[] buffer = new byte[1024];
        try {
            String root = Logger.rootPath + Logger.subDir;
            String outFilePath = root + File.separator + "logsZip.zip";
            Logger.verbose("feedback", "zipPath = " + outFilePath);
            File file = new File(outFilePath);
            if (file.exists())
                file.delete();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(outFilePath);
            ZipOutputStream zipOut = new ZipOutputStream(fileOutputStream);
            for (File f : fileList) {
                if (f != null && f.exists()) {
                    ZipEntry zipEntry = new ZipEntry(f.getName());
                    zipOut.putNextEntry(zipEntry);
                    FileInputStream fileIn = new FileInputStream(f);
                    int len;
                    // Copies in chunks of up to 1024 bytes; read returns -1 at end of file, which
                    // ends the loop.
                    while ((len = fileIn.read(buffer)) > 0) {
                        zipOut.write(buffer, 0, len);
                    }
                    fileIn.close();
                }
            }
            zipOut.closeEntry();
            zipOut.close();
            result = file;
        } catch (Exception e) {
            Logger.error("feedback", StringUtils.toBuilder("compress logs file error = ").append(e.getMessage()).toString());
        }
        return result;
    }

    /**
     * The today flag only adds the month-and-day pattern scan; the fixed names and .dmp files are
     * collected either way. The result is what zipFiles returns, or null if collecting throws.
     */
    public File collectAndZip(boolean today) {
        File result = null;
        try {
            LogAppenderHolder.flush();
            List<File> fileList = new ArrayList<>();

            String root = Logger.rootPath + Logger.subDir;
            String[] logFiles = buildLogFileNames();
            for (String log : logFiles) {
                String logPath = root + File.separator + log;
                // An empty path is skipped.
                if (AppUtils.isEmpty(logPath)) {
                    continue;
                }

                File f = new File(logPath);
                if (f.exists()) {
                    fileList.add(f);
                }
            }

            Pattern todayFilePattern = null;
            if (today) {
                // matches() must cover the whole name, so a file qualifies only if its name starts
                // with logs_ plus today's MMdd and ends in .xlog.
                todayFilePattern = Pattern.compile(String.format("logs_%s.*(\\.xlog)$", new SimpleDateFormat("MMdd").format(new Date())));
            }
            File loggerDir = new File(root);
            File[] list = loggerDir.listFiles();
            if (list != null) {
                for (File f : list) {
                    if (todayFilePattern != null) {
                        Matcher m = todayFilePattern.matcher(f.getName());
                        if (m.matches()) {
                            fileList.add(f);
                        }
                    }
                    // The .dmp text may appear anywhere in the name, not only as the extension.
                    if (f.isFile() && f.getName().contains(".dmp")) {
                        fileList.add(f);
                    }
                }
            }
            result = zipFiles(fileList);
        } catch (Exception e) {
            Logger.error("feedback", "compress logs file error = " + e);
        }
        return result;
    }
}
