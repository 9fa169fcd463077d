/*
 * Immutable holder for a share method string; a null value throws NullPointerException in the
 * constructor.
 */
package app.share.key;


public final class ShareMethod {
    public final String method;
    
    public ShareMethod(String method) {
        super();
        if (method == null) {
            throw null;
        }
        this.method = method;
    }
}
