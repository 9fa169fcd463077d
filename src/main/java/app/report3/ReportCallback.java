/*
 * Receives a report's outcome: success, or an error code with its message.
 */
package app.report3;

public interface ReportCallback {
    void onSuccess();

    void onError(int code, String e);
}
