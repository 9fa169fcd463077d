/*
 * Buffer of pending ReportPayload items. drainAll copies the list and then clears it under the
 * object's lock, so two drains never return the same item.
 */
package insight.queue;

import app.stat.core.ReportPayload;

import java.util.LinkedList;
import java.util.List;

public class InsightBeanQueue {
    public List<ReportPayload> pendingBeans = new LinkedList<>();

    public synchronized List<ReportPayload> drainAll() {
        List<ReportPayload> tmpBeans = new LinkedList<>(pendingBeans);
        pendingBeans.clear();
        return tmpBeans;
    }

    public synchronized int size() {
        return pendingBeans.size();
    }
}
