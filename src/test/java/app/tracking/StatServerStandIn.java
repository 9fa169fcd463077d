/*
 * Runs an HttpServer on a loopback port chosen at start and points AppEnvConfig.statHost at it, so
 * the tracker under test posts there. Each request under /receive is read in full and recorded as
 * its path, a space and the UTF-8 body; bodies later splits the records by path. The reply code
 * comes from status, which tests can change between sends. freshProcess clears tracker statics,
 * and TrackerTest calls it right after constructing the server.
 */
package app.tracking;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.report.TrackingStore;
import app.report2.AppEnvConfig;

/**
 * Stand-in for the TrackingIO stat server, on loopback: logs every POST under /receive as
 * "path body" and answers with the status set; the report.statHost setting points at it.
 */
public final class StatServerStandIn {
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final AtomicInteger status = new AtomicInteger(200);
    private final HttpServer server;

    public StatServerStandIn() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when statHost is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/receive", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at end of stream; with a 4096-byte buffer it never returns 0, so the
            // loop ends only when the body is exhausted.
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            received.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        AppEnvConfig.statHost = "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Drops the tracker's dispatchers, resend handler and stores, whose threads and files an earlier test's app held. */
    public static void freshProcess() {
        TaskDispatcher.instances.clear();
        Tracker.handler = null;
        TrackingStore.instances.clear();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bodies posted to path, in order. */
    public List<String> bodies(String path) {
        List<String> bodies = new CopyOnWriteArrayList<>();
        for (String r : received) {
            // Matching the path plus a space keeps "/receive/event" from also matching a longer
            // path that starts with it.
            if (r.startsWith(path + " ")) {
                bodies.add(r.substring(path.length() + 1));
            }
        }
        return bodies;
    }

    /**
     * Polls every 20 ms for up to 15 s and returns the condition's final value, so callers can
     * assert on the result.
     */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
