/*
 * Runs a real download against a JDK HttpServer on a free loopback port. The server answers a
 * ranged GET with 206 and the exact slice, and a plain GET with 200 and the whole file. The test
 * registers a listener, queues and starts the task, and pumps the main looper until onComplete. It
 * then compares the saved file byte for byte and checks that install starts an ACTION_VIEW for it.
 * The server is stopped in finally, so a failing assert does not leave it bound.
 */
package app.download.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvenix.core.app.BaseApp;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Download: a game file is fetched in ranged segments from a loopback server and saved whole
 * in the app's download folder, and installing it hands the installer a content Uri for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DownloadFromServerTest {
    @Test
    public void downloadedGameIsSavedAndInstalled() throws Exception {
        // 100,003 is not a multiple of common chunk sizes such as 1,024 or 4,096, so the last
        // segment comes out short. Byte i holds (i * 31) truncated to 8 bits, for example 23 at i
        // = 9, since 279 - 256 = 23.
        byte[] apk = new byte[100_003];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = apk.length - 1;
            if (range != null) {
                // Expects the form bytes=from-to: "bytes=0-49999" serves 50,000 bytes with status
                // 206.
                String[] r = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(r[0]);
                to = Integer.parseInt(r[1]);
            }
            // The length is to - from + 1 because HTTP byte ranges include both ends.
            ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk, from, to - from + 1);
            }
        });
        server.start();
        try {
            // MMKV.initialize must run before any MMKV instance is opened.
            MMKV.initialize(RuntimeEnvironment.getApplication());
            BaseApp.gContext = RuntimeEnvironment.getApplication(); // as the app's start sets it
            DownloadManager2.cacheDir = null;
            // The server bound port 0, so the real port is read back from its address.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            boolean[] done = new boolean[1];
            DownloadManager2 manager = DownloadManager2.getInstance();
            manager.addListener(url, new DownloadStateListener() {
                public void onProgress(int progress) {}
                public void onComplete(boolean success) { done[0] = true; }
                public void onPause() {}
                public void onCancel() {}
                public void onReset() {}
            });
            manager.addTask(url);
            manager.startTasks(url);
            // Up to 500 rounds of 10 ms, about 5 s, each idling the main looper so callbacks
            // posted there can run.
            for (int i = 0; i < 500 && !done[0]; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(done[0]);
            File saved = DownloadManager2.getCacheFile(url);
            assertTrue(DownloadManager2.isCached(url));
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

            AppInstallManager.getInstance().install(saved, RuntimeEnvironment.getApplication());
            // Installing is checked by the activity intent it starts, since nothing is actually
            // installed under Robolectric.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("content://com.torsavio.miremex.fileprovider/external_files/apk/game.apk", install.getData().toString());
        } finally {
            server.stop(0);
        }
    }
}
