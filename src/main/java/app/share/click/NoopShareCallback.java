/*
 * Share callback whose onShareDone does nothing; the one INSTANCE, built in the static block, is
 * passed to ShareHelper.doShare by ShareCaptureTask, so share results are ignored there.
 */
package app.share.click;

import app.share.ShareCallback;

public final class NoopShareCallback implements ShareCallback {
    public final static NoopShareCallback INSTANCE;
    
    @Override
    public final void onShareDone() {
    }
    
    static {
        NoopShareCallback noopShareCallback = new NoopShareCallback();
        INSTANCE = noopShareCallback;
    }
    
    public NoopShareCallback() {
        super();
    }
}
