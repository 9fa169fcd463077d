/*
 * Defines the binder interface through which a network task's host, path, command id, payload and
 * flags are read, its response payload and final result are written back, and its return code and
 * cost are read. Stub is the receiving side and answers eleven numbered transaction codes, each
 * mapped to one method. Stub.Proxy2 is the calling side and turns each method call into a
 * synchronous transact on the same code. asInterface picks between the two, so an in-process
 * caller talks to the object directly and a remote one goes through Proxy2. Arguments and results
 * cross as ints, strings and byte arrays, with booleans packed as 1 or 0.
 */
package mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsTaskWrapper extends IInterface {
    /**
     * attachInterface registers this object under the descriptor so asInterface can find it
     * locally.
     */
    abstract class Stub extends Binder implements MarsTaskWrapper {
        public Stub() {
            this.attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
        }

        /**
         * Returns null for a null binder, the object itself when the binder belongs to this
         * process, and a new Proxy2 otherwise; a remote binder gets a fresh proxy on every call.
         */
        public static MarsTaskWrapper asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            IInterface iface = binder.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
            // The instanceof check also keeps a local object registered under this descriptor but
            // of another type from being returned.
            if(iface != null && iface instanceof MarsTaskWrapper) {
                return (MarsTaskWrapper)iface;
            }

            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the interface token first, so a parcel written for another
            // interface fails before any method runs.
            switch(code) {
                // Codes 1 to 3 are argument-free getters for host, path and command id.
                case 1: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    String host = this.getHost();
                    reply.writeNoException();
                    reply.writeString(host);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    String path = this.getPath();
                    reply.writeNoException();
                    reply.writeString(path);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    int cmd = this.getCmd();
                    reply.writeNoException();
                    reply.writeInt(cmd);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean isAuthed = this.isAuthed();
                    reply.writeNoException();
                    // Written as 1 or 0; Proxy2 decodes any nonzero value as true.
                    reply.writeInt(isAuthed ? 1 : 0);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean isLongLink = this.isLongLink();
                    reply.writeNoException();
                    reply.writeInt(isLongLink ? 1 : 0);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    byte[] payload = this.getPayload();
                    reply.writeNoException();
                    // A null payload is written as a null marker and comes back as null from
                    // createByteArray, not as an empty array.
                    reply.writeByteArray(payload);
                    return true;
                }
                // Code 7 is the only case that both reads input and returns a value: the new
                // payload goes in and an int status comes back.
                case 7: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    byte[] payload = data.createByteArray();
                    int errCode = this.setPayload(payload);
                    reply.writeNoException();
                    reply.writeInt(errCode);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // errType is read before errCode, the order in which Proxy2.setResult writes
                    // them.
                    int errType = data.readInt();
                    int errCode = data.readInt();
                    this.setResult(errType, errCode);
                    reply.writeNoException();
                    return true;
                }
                // Codes 9 to 11 return the return code, the cost and the no-op flag.
                case 9: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    int retCode = this.getRetCode();
                    reply.writeNoException();
                    reply.writeInt(retCode);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    int cost = this.getCost();
                    reply.writeNoException();
                    reply.writeInt(cost);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    boolean isNoop = this.isNoop();
                    reply.writeNoException();
                    reply.writeInt(isNoop ? 1 : 0);
                    return true;
                }
                // Platform interface-descriptor query (IBinder.INTERFACE_TRANSACTION): answers
                // with the descriptor without a token check.
                case 1598968902:
                    reply.writeString("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    return true;
            }

            // Reached only for codes the switch did not handle, since every case returns.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each method obtains two pooled parcels, writes the token and any arguments, and calls
         * transact with flags 0 so the caller blocks for the reply. It then rethrows a remote
         * exception via readException, reads the result, and recycles both parcels in finally.
         */
        public static class Proxy2 implements MarsTaskWrapper {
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
            public int getCmd() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 3 must match the getCmd case in onTransact; the codes do not follow
                    // method order here.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Read after readException, because the reply starts with the exception header
                    // written by writeNoException.
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCost() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 10 pairs with the getCost case in onTransact.
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getHost() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 1 pairs with the getHost case in onTransact.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getPayload() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    // createByteArray yields null when the other side wrote a null payload.
                    return reply.createByteArray();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getRetCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAuthed() throws RemoteException {
                // bRet stays false unless the reply int is nonzero; for example, a reply of 0
                // returns false and 1 returns true.
                boolean bRet = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0) {
                        bRet = true;
                    }

                    return bRet;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isLongLink() throws RemoteException {
                boolean bRet = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 5 pairs with the isLongLink case in onTransact.
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0) {
                        bRet = true;
                    }

                    return bRet;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isNoop() throws RemoteException {
                boolean bRet = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    // Code 11 pairs with the isNoop case in onTransact.
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0) {
                        bRet = true;
                    }

                    return bRet;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setResult(int errType, int errCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    data.writeInt(errType);
                    data.writeInt(errCode);
                    // No result is read, but readException still runs, so a failure on the other
                    // side surfaces here as an exception.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPayload(byte[] payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Assigned only inside try; if transact or readException throws, the exception
                // leaves the method after the finally block and flag is never returned.
                int flag;
                try {
                    data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsTaskWrapper");
                    data.writeByteArray(payload);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    flag = reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

                // Returned after the parcels are recycled; the int was already copied out of
                // reply, so recycling does not affect it.
                return flag;
            }
        }
    }

    /**
     * Each method below can throw RemoteException when called through Proxy2 and the binder call
     * fails.
     */
    int getCmd() throws RemoteException;

    int getCost() throws RemoteException;

    String getHost() throws RemoteException;

    String getPath() throws RemoteException;

    byte[] getPayload() throws RemoteException;

    int getRetCode() throws RemoteException;

    boolean isAuthed() throws RemoteException;

    boolean isLongLink() throws RemoteException;

    boolean isNoop() throws RemoteException;

    /**
     * Reports a task's outcome as two ints; nothing comes back.
     */
    void setResult(int errType, int errCode) throws RemoteException;

    /**
     * Returns the int status the implementing side reports for the new payload.
     */
    int setPayload(byte[] payload) throws RemoteException;
}
