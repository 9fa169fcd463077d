/*
 * Wraps a click listener so that clicks closer together than an interval in milliseconds are
 * dropped, optionally notifying a too-fast listener.
 */
package app.common.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDebounceListener implements View.OnClickListener {

    public View.OnClickListener proxy;

    public ClickDebounceListener.OnClickTooFastListener tooFastListener;

    public long lastClickTime;

    public long interval;

    public ClickDebounceListener(View.OnClickListener proxy, long interval, ClickDebounceListener.OnClickTooFastListener tooFastListener) {
        this.interval = 1000;
        this.proxy = proxy;
        // the listener argument is not used; tooFastListener starts out null
        this.tooFastListener = null;
        this.interval = interval;
    }

    public void onClick(View v) {
        if (v != null) {
            // The first click always passes, since lastClickTime starts at 0. The time is stamped
            // after the proxy returns, so the interval counts from the end of the handled click;
            // dropped clicks do not restart it.
            if (System.currentTimeMillis() - this.lastClickTime >= this.interval) {
                this.proxy.onClick(v);
                this.lastClickTime = System.currentTimeMillis();
            } else if (this.tooFastListener != null) {
                this.tooFastListener.onTooFast();
            }
        } else {
            // A null view is rejected with an exception.
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
    }

    public interface OnClickTooFastListener {
        void onTooFast();
    }
}
