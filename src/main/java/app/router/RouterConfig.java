/*
 * A shared instance, router, forwards a RouterRequest to ARouter's build and navigation.
 */
package app.router;

import com.alibaba.android.arouter.launcher.ARouter;

/** The uri router: opens a request's uri through the app's route table (ARouter). */
public class RouterConfig {
    public static RouterConfig router = new RouterConfig();

    /** Starts navigation; the request's callback hears whether a route was found. */
    public boolean navigate(RouterRequest request) {
        // RouterRequest already turns null into Uri.EMPTY, so the empty-string check is what
        // normally stops an empty request here. A true result only means navigation was started;
        // the outcome arrives through the callback.
        if (request.uri == null || request.uri.toString().isEmpty()) {
            return false;
        }
        ARouter.getInstance().build(request.uri).navigation(request.activity, request.callback);
        return true;
    }
}
