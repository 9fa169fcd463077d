/*
 * Binder interface through which a push watcher, possibly in another process, receives pushed data
 * and connection status. Stub.onTransact unpacks transactions 1 and 2 and calls the implementer.
 * Proxy writes the matching parcels on the caller side, so both sides must keep the same codes and
 * field order. asInterface returns the local object for a same-process binder and a Proxy
 * otherwise.
 */
package mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsPushWatcher extends IInterface {
    boolean onPushData(int cmdId, byte[] buffer) throws RemoteException;

    void onStatusChanged(int status, int code) throws RemoteException;

    abstract class Stub extends Binder implements MarsPushWatcher {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface in the same process return this
            // object instead of a Proxy.
            attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
        }

        public static MarsPushWatcher asInterface(IBinder binder) {
            // A null binder yields a null watcher, which MarsService.Stub then passes on to
            // register or unregister.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
            return (localInterface == null || !(localInterface instanceof MarsPushWatcher)) ? new Proxy(binder) : (MarsPushWatcher) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    boolean handled;
                    // Rejects a parcel whose interface token does not match, before any argument
                    // is read.
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
                    int cmdId = data.readInt();
                    byte[] buffer = data.createByteArray();
                    handled = onPushData(cmdId, buffer);
                    reply.writeNoException();
                    reply.writeInt(handled ? 1 : 0);
                    // The buffer goes back in the reply, so changes the implementer makes to its
                    // contents reach the caller's array.
                    reply.writeByteArray(buffer);
                    return true;
                case 2:
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
                    onStatusChanged(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query with the interface name; no token is checked for this
                // code.
                case 1598968902:
                    reply.writeString("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements MarsPushWatcher {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean onPushData(int cmdId, byte[] buffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean handled;
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
                    data.writeInt(cmdId);
                    data.writeByteArray(buffer);
                    // Flags 0 make a blocking call; readException rethrows an exception reported
                    // by the remote side.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        handled = true;
                    } else {
                        handled = false;
                    }
                    // Copies the returned bytes into the caller's own array; Parcel throws if the
                    // returned length differs from buffer's.
                    reply.readByteArray(buffer);
                    return handled;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStatusChanged(int status, int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
                    data.writeInt(status);
                    data.writeInt(code);
                    // Sends status then code, the order case 2 reads them in.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
