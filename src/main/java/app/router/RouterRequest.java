/*
 * An immutable triple handed to RouterConfig.navigate. After construction uri is never null, so
 * its methods can be called without a check. activity and callback are stored exactly as given.
 */
package app.router;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/** One uri to open from an activity, with the callback that hears how navigation ended. */
public class RouterRequest {
    public final Activity activity;
    public final Uri uri;
    public final NavigationCallback callback;

    public RouterRequest(Activity activity, Uri uri, NavigationCallback callback) {
        this.activity = activity;
        // A missing uri is treated as the empty one, which is not routed.
        this.uri = uri == null ? Uri.EMPTY : uri;
        this.callback = callback;
    }
}
