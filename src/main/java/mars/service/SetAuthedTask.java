/*
 * Forwards an authenticated flag to the remote Mars service held by a MarsServiceProxy, reading
 * the binder when the task runs rather than when it is created. If no service is bound at that
 * moment, the flag is dropped with a warning; a failed remote call is logged, not rethrown.
 */
package mars.service;

import android.os.RemoteException;

import app.logging.Logger;

public class SetAuthedTask implements Runnable {
    public final boolean authed;
    public final MarsServiceProxy proxy;

    public SetAuthedTask(MarsServiceProxy proxy, boolean authed) {
        super();
        this.proxy = proxy;
        this.authed = authed;
    }

    @Override
    public void run() {
        Logger.infoFormat("Mars.MarsServiceProxy", "setIsAuthed %b", this.authed);
        MarsService service = this.proxy.service;
        if(service == null) {
            Logger.warn("Mars.MarsServiceProxy", "setIsAuthed fail , mService == null ");
            return;
        }

        try {
            service.setIsAuthed(this.authed);
        }
        catch (RemoteException e) {
            Logger.errorThrowable("Mars.MarsServiceProxy", "setIsAuthed error", e);
        }
    }
}
