/*
 * A pair of callbacks for one post. ReportCallback implements it to act on the answer for a single
 * stored row.
 */
package app.report;

/** Answer of one TrackingIO post: the HTTP status and body, or the failure and its code. */
public interface ResultListener {
    void onSuccess(int i, Object obj);

    void onFailure(Throwable error, String errorCode);
}
