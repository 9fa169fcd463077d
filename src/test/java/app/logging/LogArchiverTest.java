/*
 * Tests the log archiver in two ways. The first writes dated files into a temporary folder, points
 * Logger at it, and checks that collectAndZip takes exactly the files dated today or yesterday,
 * plus the crash dump. The second runs the reporting path: the backend answers the upload-token
 * call, an error is logged and reported, and the test checks that the zip was stored under the key
 * built from the token and that its log entry holds the logged line. System properties and the
 * backend are reset in a finally block so that later tests start clean.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.protobuf.nano.MessageNano;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import app.net.error.ApiError;
import app.report2.ReportService2;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.upload.FileInfo;
import app.upload.StsToken;
import app.upload.UploadRequest;
import backend.BackendStandIn;
import net.soltetix.FeedbackRequest;

/** The log upload packs yesterday's and today's log and crash files, and crash dumps, into one zip. */
@RunWith(RobolectricTestRunner.class)
public class LogArchiverTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Creates a file in the temporary folder whose content is its own name, so each entry is
     * non-empty and easy to recognise.
     */
    private void write(String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir.getRoot(), name))) {
            out.write(name.getBytes("UTF-8"));
        }
    }

    @Test
    public void logsOfTodayAndYesterdayAreZipped() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday comes from stepping the calendar back one day, which also crosses month and
        // year boundaries correctly.
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        write("logs_" + today + ".xlog");
        write("uncaught_exception_" + yesterday + ".xlog");
        write("native.dmp");
        // A file with an old date in its name must be left out; it is the only written file
        // missing from the expected set.
        write("logs_19990101.xlog");
        Logger.rootPath = dir.getRoot().getAbsolutePath();
        // With an empty subDir the archiver reads the temporary root itself.
        Logger.subDir = "";

        File zip = new LogArchiver().collectAndZip(false);

        assertNotNull(zip);
        Set<String> names = new HashSet<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        // Comparing whole sets shows that no other files were added and that entries are stored by
        // bare file name, with no folder prefix.
        assertEquals(Set.of("logs_" + today + ".xlog", "uncaught_exception_" + yesterday + ".xlog", "native.dmp"), names);
    }

    /** A reported failure uploads the zipped log (written through xlog) to OSS and reports its url. */
    @Test
    public void logUploadIsStoredAndReported() throws Exception {
        BackendStandIn backend = PresenterCalls.serveBackend();
        // Both endpoints point at the backend's port, so the upload and the report land where the
        // test can read them; finally clears them again.
        System.setProperty("oss.endpoint", "http://localhost:" + backend.getPort());
        System.setProperty("report.opsProxy", "http://127.0.0.1:" + backend.getPort() + "/proxymsg");
        try {
            UploadRequest sts = new UploadRequest();
            sts.token = new StsToken();
            sts.token.bucketName = "clientlog";
            sts.token.accessKeyId = "id";
            sts.token.accessKeySecret = "secret";
            sts.token.securityToken = "token";
            sts.file = new FileInfo();
            sts.file.filePath = "upload/log/";
            // With this path and name, the stored object's key becomes upload/log/ + 7 + .zip,
            // which is the key the report url and the stored bytes are checked against.
            sts.file.fileName = "7";
            backend.answer("zygote.ures.UresExtObj", "StsGetToken", 0, null, sts);
            // the log opens in this test's storage, where the archiver looks
            Logger.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Logger.subDir = Logger.logDir;
            ChatPresenter.currentAppenderName = null;
            Logger.enabled = true;
            // The text written here is what the zipped logs_ entry must contain at the end.
            Logger.error("room", "create failed");

            ServiceLocator.getService(ReportService2.class).reportLogToService(new ApiError(1039012, "busy"));

            // The report is sent asynchronously after reportLogToService returns, so the test
            // waits for it before decoding.
            assertTrue(PresenterCalls.awaitMain(() -> backend.received.stream().anyMatch(r -> "GetUploadClientLog".equals(r.func))));
            FeedbackRequest report = MessageNano.mergeFrom(new FeedbackRequest(), backend.received.stream()
                    .filter(r -> "GetUploadClientLog".equals(r.func)).findFirst().get().req);
            assertEquals("upload/log/7.zip", report.url);
            String log = "";
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(backend.objects.get("upload/log/7.zip")))) {
                // Walks every entry and keeps the content of the last one named logs_…; crash and
                // dump entries are skipped.
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.getName().startsWith("logs_")) {
                        log = new String(zip.readAllBytes(), "UTF-8");
                    }
                }
            }
            // The log text doubles as the failure message, so a mismatch prints what the archive
            // actually held.
            assertTrue(log, log.contains("create failed"));
        } finally {
            System.clearProperty("oss.endpoint");
            System.clearProperty("report.opsProxy");
            PresenterCalls.stopBackend(backend);
        }
    }
}
