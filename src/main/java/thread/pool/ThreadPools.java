/*
 * Keeps one shared pair of executors: a fixed pool sized at twice the processor count (for example
 * 16 threads on 8 cores), and a single-thread scheduler that silently drops tasks it rejects.
 */
package thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPools {

    private ThreadPools() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);

            scheduler = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.DiscardPolicy());

        }
    }

    public ExecutorService executor;

    public ScheduledThreadPoolExecutor scheduler;
    
    public static final class InstanceHolder {
        public static final ThreadPools INSTANCE = new ThreadPools();
    }
}
