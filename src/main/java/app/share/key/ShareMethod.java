package app.share.key;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a share method name, which must not be null.
 */
public final class ShareMethod {
    public final String method;
    
    public ShareMethod(String method) {
        super();
        if (method == null) {
            Intrinsics.checkNotNullParameter(method, "method");
            throw null;
        }
        this.method = method;
    }
}
