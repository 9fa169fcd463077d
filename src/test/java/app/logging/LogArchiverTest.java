package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

/** J56: the log upload packs yesterday's and today's log and crash files, and crash dumps, into one zip. */
@RunWith(RobolectricTestRunner.class)
public class LogArchiverTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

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
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        write("logs_" + today + ".xlog");
        write("uncaught_exception_" + yesterday + ".xlog");
        write("native.dmp");
        write("logs_19990101.xlog");
        Logger.rootPath = dir.getRoot().getAbsolutePath();
        Logger.subDir = "";

        File zip = new LogArchiver().collectAndZip(false);

        assertNotNull(zip);
        Set<String> names = new HashSet<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        assertEquals(Set.of("logs_" + today + ".xlog", "uncaught_exception_" + yesterday + ".xlog", "native.dmp"), names);
    }
}
