package com.tencent.mars.stn;

// Stand-in for Tencent Mars STN (native): the task-end codes the app reads and the heartbeat
// controls of the long link. The long link itself is carried by the MarsServiceNative stand-in.
// Called members only.

public class StnLogic {
    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int TASK_END_SUCCESS = 0;
    /**
     * Task-end error types the app maps to messages: no network, and time-out.
     */
    public static final int ECT_SOCKET = 4;
    public static final int ECT_LOCAL = 9;

    /**
     * Milliseconds between two polls of the server for pushes (the heartbeat).
     */
    public static volatile int noopIntervalMs = 500;
    private static final Object heartbeat = new Object();

    public static void setNoopInterval(int interval) {
        noopIntervalMs = interval;
    }

    public static void triggerHeartBeat() {
        synchronized (heartbeat) {
            heartbeat.notifyAll();
        }
    }

    /**
     * Waits one heartbeat interval, or less when a heartbeat is triggered.
     */
    public static void awaitHeartBeat() throws InterruptedException {
        synchronized (heartbeat) {
            heartbeat.wait(Math.max(50, Math.min(noopIntervalMs, 1000)));
        }
    }
}
