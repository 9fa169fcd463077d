/*
 * Defines the binder interface through which the remote Mars service, given this callback via
 * setStnCallback, asks for DNS results and reports long-link errors, no-op round-trip times and
 * missed no-ops. Stub is the receiving side: onTransact matches each transaction code to one
 * method, checks the interface token, reads arguments in a fixed order, and writes an empty
 * exception header plus any result. Stub.Proxy2 is the sending side and writes the same token and
 * arguments in the same order under the same codes, so the two sides must be changed together.
 */
package mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsStnCallback extends IInterface {
    /**
     * The constructor's attachInterface lets queryLocalInterface on this binder return the object
     * itself for in-process callers.
     */
    abstract class Stub extends Binder implements MarsStnCallback {
        public Stub() {
            this.attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsStnCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Used only by case 4, where it holds the decoded flag.
            boolean connected;
            switch (code) {
                // Code 1 carries a host name and answers with the string array returned by
                // onNewDns.
                case 1:
                {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    String[] result = this.onNewDns(data.readString());
                    reply.writeNoException();
                    reply.writeStringArray(result);
                    return true;
                }
                // Reads six values in exactly the order Proxy2.reportLongLinkError writes them;
                // changing the order on one side only makes every later field read wrongly.
                case 2:
                {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    int ipType = data.readInt();
                    int errType = data.readInt();
                    String ip = data.readString();
                    int port = data.readInt();
                    int readCount = data.readInt();
                    int writeCount = data.readInt();
                    this.reportLongLinkError(ipType, errType, ip, port, readCount, writeCount);
                    reply.writeNoException();
                    return true;
                }
                case 3:
                {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    int rtt = data.readInt();
                    this.reportLongLinkNoopRtt(rtt);
                    reply.writeNoException();
                    return true;
                }
                case 4:
                {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsStnCallback");

                    // Any nonzero int decodes as true, matching the 1 or 0 the proxy writes; for
                    // example, 2 would also read as true.
                    if(data.readInt() != 0) {
                        connected = true;
                    }
                    else {
                        connected = false;
                    }

                    this.reportLongLinkNoopMiss(connected);
                    reply.writeNoException();
                    return true;
                }
                // Platform interface-descriptor query (IBinder.INTERFACE_TRANSACTION): answers
                // with the descriptor and needs no token check.
                case 1598968902:
                {
                    reply.writeString("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles the remaining platform codes and
                    // returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Wraps a binder from another process; each method blocks on a synchronous transact (flags
         * 0) until the other side replies.
         */
        public static class Proxy2 implements MarsStnCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String[] onNewDns(String host) throws RemoteException {
                // Both parcels come from the platform pool and are returned in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    data.writeString(host);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the other side recorded in the reply header before
                    // the result is read.
                    reply.readException();
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportLongLinkError(int ipType, int errType, String ip, int port, int readCount, int writeCount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    data.writeInt(ipType);
                    data.writeInt(errType);
                    data.writeString(ip);
                    data.writeInt(port);
                    data.writeInt(readCount);
                    data.writeInt(writeCount);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportLongLinkNoopMiss(boolean connected) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    // Booleans travel as 1 or 0.
                    data.writeInt(connected ? 1 : 0);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportLongLinkNoopRtt(int rtt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsStnCallback");
                    data.writeInt(rtt);
                    // Code 3 here matches the rtt case in onTransact, not the method's position in
                    // the interface.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String[] onNewDns(String host) throws RemoteException;

    void reportLongLinkError(int ipType, int errType, String ip, int port, int readCount, int writeCount) throws RemoteException;

    void reportLongLinkNoopMiss(boolean connected) throws RemoteException;

    void reportLongLinkNoopRtt(int rtt) throws RemoteException;
}
