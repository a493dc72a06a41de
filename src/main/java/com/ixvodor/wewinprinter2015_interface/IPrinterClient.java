/*
 * Carries a single string callback across a Binder boundary. The Stub side runs in the receiving
 * process and turns each incoming transaction back into a callIxvodorPrinterClient call. The Proxy
 * side writes the descriptor token and the message into a Parcel and sends it through the remote
 * binder. asInterface picks between them and hands back the local object when the binder lives in
 * this process. A process-wide fallback implementation, set once, is used when a transaction is
 * reported as unhandled.
 */
package com.ixvodor.wewinprinter2015_interface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrinterClient extends IInterface {
    public static final String DESCRIPTOR = "com.ixvodor.wewinprinter2015_interface.IPrinterClient";

    public void callIxvodorPrinterClient(String message) throws RemoteException;


    public static abstract class Stub extends Binder implements IPrinterClient {
        /**
         * The Stub and the Proxy must use this same code, since onTransact dispatches on it.
         */
        static final int TRANSACTION_callIxvodorPrinterClient = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the object attached in the constructor only when the
            // binder is local, so same-process callers skip Parcel marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPrinterClient) {
                return (IPrinterClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callIxvodorPrinterClient: {
                    // Checks the token the Proxy writes first; the message string must be read
                    // after it, in the order it was written.
                    data.enforceInterface(DESCRIPTOR);
                    String _data = data.readString();
                    this.callIxvodorPrinterClient(_data);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPrinterClient {
            private IBinder mRemote;

            Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callIxvodorPrinterClient(String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(message);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callIxvodorPrinterClient, data, reply, 0);
                    // transact returning false means the code was not handled, and the call then
                    // goes to the default implementation if one was set.
                    if (!_status && (getDefaultImpl() != null)) {
                        getDefaultImpl().callIxvodorPrinterClient(message);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool here even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public static IPrinterClient sDefaultImpl;
        }

        public static boolean setDefaultImpl(IPrinterClient impl) {
            // Once an implementation is set, any further call throws; a null argument before that
            // leaves the slot empty and returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPrinterClient getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Ignores every message and has no binder of its own.
     */
    class Default implements IPrinterClient {

        public Default() {

        }

        @Override
        public void callIxvodorPrinterClient(String message) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
