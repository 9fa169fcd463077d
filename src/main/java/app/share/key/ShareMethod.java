package app.share.key;

import o.s.d.h_2;

/**
 * Holds a share method name, which must not be null.
 */
public final class ShareMethod {
    public final String method;
    
    public ShareMethod(String method) {
        super();
        if (method == null) {
            h_2.h("method");
            throw null;
        }
        this.method = method;
    }
}
