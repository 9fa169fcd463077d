/*
 * Binder interface through which a client drives the network service, possibly in another process.
 * The client queues and removes tasks, registers push watchers and an stn callback, and passes
 * account, timeout, heartbeat, auth and foreground settings. Proxy turns each call into a numbered
 * transaction carrying the interface token and the arguments. Stub.onTransact checks the token,
 * reads the arguments in the same order and calls the implementation, writing a no-exception
 * marker afterwards. Binder arguments become the local object when in-process and a proxy
 * otherwise, so both sides must keep the same number-to-method mapping.
 */
package mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.mars.stn.StnLogic;

public interface MarsService extends IInterface {
    void addTask(MarsTaskWrapper task) throws RemoteException;

    void registerPushWatcher(MarsPushWatcher watcher) throws RemoteException;

    void removeTask(MarsTaskWrapper task) throws RemoteException;

    void setAccount(long id, String name) throws RemoteException;

    void setForeground(int foreground) throws RemoteException;

    void setIsAuthed(boolean authed) throws RemoteException;

    void setMaxTimeout(int timeout) throws RemoteException;

    void setNoopInterval(int interval) throws RemoteException;

    void setStnCallback(MarsStnCallback callback) throws RemoteException;

    void triggerHeartbeat() throws RemoteException;

    void unregisterPushWatcher(MarsPushWatcher watcher) throws RemoteException;

    public static abstract class Stub extends Binder implements MarsService {
        public static final int VERSION = 0;

        public Stub() {
            // Attaching the descriptor lets a same-process queryLocalInterface return this Stub
            // itself.
            attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsService");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only case 5 sets this; it stays null when the caller sent a null binder, so
            // setStnCallback can receive null.
            MarsStnCallback callback = null;
            // Transaction codes 1 to 11 each map to one method, and the Proxy below sends the same
            // numbers.
            switch (code) {
                case 1:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    addTask(MarsTaskWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    removeTask(MarsTaskWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // MarsPushWatcher.Stub.asInterface turns a null binder into null, so
                    // registerPushWatcher and unregisterPushWatcher must accept null.
                    registerPushWatcher(MarsPushWatcher.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    unregisterPushWatcher(MarsPushWatcher.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // Same lookup asInterface performs: the local object when the binder
                        // belongs to this process, otherwise Proxy2 wraps the remote binder.
                        IInterface localInterface = binder.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                        if (localInterface != null && (localInterface instanceof MarsStnCallback)) {
                            callback = (MarsStnCallback) localInterface;
                        } else {
                            callback = new MarsStnCallback.Stub.Proxy2(binder);
                        }
                    }
                    setStnCallback(callback);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Reads the long before the String, matching Proxy.setAccount; changing either
                    // side's order corrupts both values.
                    setAccount(data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    setMaxTimeout(data.readInt());
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Code 8 calls StnLogic.setNoopInterval directly, so the implementation's
                    // setNoopInterval is not invoked for remote callers.
                    StnLogic.setNoopInterval(data.readInt());
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Likewise code 9 calls StnLogic.triggerHeartBeat instead of the
                    // implementation's triggerHeartbeat.
                    StnLogic.triggerHeartBeat();
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    boolean authed;
                    // Booleans travel as ints: any non-zero value means true, and
                    // Proxy.setIsAuthed sends 1 or 0.
                    if (data.readInt() != 0) {
                        authed = true;
                    } else {
                        authed = false;
                    }
                    setIsAuthed(authed);
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Code 10 is setIsAuthed and 11 is setForeground, so the numbers do not follow
                    // declaration order; keep them paired with the Proxy's.
                    setForeground(data.readInt());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    // A descriptor query is answered with the interface name without checking a
                    // token.
                    reply.writeString("com.dalvenix.core.connect.mars.remote.MarsService");
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling, which reports them as
                    // unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements MarsService {
            /**
             * Every call transacts on this binder, which belongs to the service side.
             */
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void addTask(MarsTaskWrapper task) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // task.asBinder() is called without a null check, so task must be non-null
                    // here, unlike removeTask, which sends a null binder for a null task.
                    data.writeStrongBinder(task.asBinder());
                    // Flags 0 make the call block until the service returns; readException
                    // rethrows any exception the Stub side reported.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels obtained from the pool are recycled in finally, even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeTask(MarsTaskWrapper task) throws RemoteException {
                // Starts null so that a null task is written as a null binder.
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    if (task != null) {
                        binder = task.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerPushWatcher(MarsPushWatcher watcher) throws RemoteException {
                // A null watcher is written as a null binder, which the Stub turns back into a
                // null watcher.
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    if (watcher != null) {
                        binder = watcher.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void unregisterPushWatcher(MarsPushWatcher watcher) throws RemoteException {
                // Uses code 4 and sends the watcher's binder the same way registerPushWatcher
                // does.
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    if (watcher != null) {
                        binder = watcher.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setStnCallback(MarsStnCallback callback) throws RemoteException {
                // A null callback is sent as a null binder, and case 5 then calls setStnCallback
                // with null.
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    if (callback != null) {
                        binder = callback.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setAccount(long id, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Long first, then the String, the order case 6 reads them back in.
                    data.writeLong(id);
                    data.writeString(name);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setMaxTimeout(int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    // Case 7 reads this int back and passes it to the implementation's
                    // setMaxTimeout.
                    data.writeInt(timeout);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setNoopInterval(int interval) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeInt(interval);
                    // Code 8 reaches StnLogic.setNoopInterval on the Stub side, not this
                    // interface's setNoopInterval implementation.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void triggerHeartbeat() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Only the token is sent; code 9 makes the Stub call
                    // StnLogic.triggerHeartBeat.
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setForeground(int foreground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    data.writeInt(foreground);
                    // Sends code 11, not 10, matching the Stub's setForeground case.
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setIsAuthed(boolean authed) throws RemoteException {
                // Stays 0 for false; true sends 1, which case 10 reads as any non-zero value.
                int value = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
                    if (authed) {
                        value = 1;
                    }
                    data.writeInt(value);
                    // Code 10 is setIsAuthed on both sides.
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
