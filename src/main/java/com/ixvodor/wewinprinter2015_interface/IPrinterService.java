/*
 * Defines the Binder link between a client and a printer service: one raw byte exchange,
 * registration of an IPrinterClient callback, and four calls that read or set integer or string
 * printer values. On the calling side, Proxy packs the interface token and the arguments into a
 * Parcel, sends it with a per-method transaction code, rethrows any exception the service reported
 * and reads the result. On the service side, Stub.onTransact checks the token, unpacks the
 * arguments in the same order, calls the concrete implementation and writes the result. Codes,
 * argument order and result types must stay identical on both sides, since each side simply reads
 * values in the order the other wrote them.
 */
package com.ixvodor.wewinprinter2015_interface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrinterService extends IInterface {

    public static final String DESCRIPTOR = "com.ixvodor.wewinprinter2015_interface.IPrinterService";

    byte[] callIxvodorPrinterService(byte[] audo) throws RemoteException;

    //注册客户端回调
    void register(IPrinterClient m) throws RemoteException;

    //获取打印机状态
    int queryWorkingDev() throws RemoteException;

    //获取打印机名称
    String getPrinterName() throws RemoteException;

    int setBatteryLevel(int battery, int battery_min) throws RemoteException;

    //设置打印机状态
    int setPrinterState(int state) throws RemoteException;

    public static abstract class Stub extends Binder implements IPrinterService{
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION; inserting or reordering one
         * here without the same change in the peer process makes calls land on the wrong method.
         */
        static final int TRANSACTION_callIxvodorPrinterService = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_register = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_queryWorkingDev = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getPrinterName = (FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setBatteryLevel = (FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setPrinterState = (FIRST_CALL_TRANSACTION + 5);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object for a binder in this process, and
         * otherwise a Proxy that marshals every call.
         */
        public static IPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPrinterService) {
                return (IPrinterService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holders for the result of whichever branch runs; each branch writes its result after
            // writeNoException so the Proxy can read the status before the value.
            byte[] _res = null;
            String _str;
            int _int;
            switch (code) {
                // Answers the descriptor query, which needs no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_callIxvodorPrinterService:
                    data.enforceInterface(DESCRIPTOR);
                    // A null array written by the proxy arrives as null, so
                    // callIxvodorPrinterService can receive null.
                    byte[] _data = data.createByteArray();
                    _res = this.callIxvodorPrinterService(_data);
                    reply.writeNoException();
                    // A null result is written as a null marker, and createByteArray in the Proxy
                    // turns it back into null.
                    reply.writeByteArray(_res);
                    return true;
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);
                    // The client arrives as a binder and is wrapped again, so the service gets a
                    // Proxy to a client in another process, the client itself if it shares this
                    // process, or null if the caller sent none.
                    IPrinterClient m = IPrinterClient.Stub.asInterface(data.readStrongBinder());
                    this.register(m);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_queryWorkingDev:
                    data.enforceInterface(DESCRIPTOR);
                    _int = this.queryWorkingDev();
                    reply.writeNoException();
                    reply.writeInt(_int);
                    return true;
                case TRANSACTION_getPrinterName:
                    data.enforceInterface(DESCRIPTOR);
                    _str = this.getPrinterName();
                    reply.writeNoException();
                    reply.writeString(_str);
                    return true;
                case TRANSACTION_setBatteryLevel:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt becomes battery
                    // and the second becomes battery_min, matching the order in which the Proxy
                    // writes them.
                    _int = this.setBatteryLevel(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_int);
                    return true;
                case TRANSACTION_setPrinterState:
                    data.enforceInterface(DESCRIPTOR);
                    _int = this.setPrinterState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_int);
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling, which reports codes it
                    // does not recognise as unhandled, and the Proxy then tries the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPrinterService {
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
            public byte[] callIxvodorPrinterService(byte[] audo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(audo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callIxvodorPrinterService, data, reply, 0);
                    // When the service does not handle the code, the call is repeated on the
                    // default implementation with the same arguments, and its result is returned
                    // without reading reply.
                    if (!_status && (getDefaultImpl() != null)) {
                        return getDefaultImpl().callIxvodorPrinterService(audo);
                    }
                    // Rethrows an exception the service wrote in place of writeNoException; on
                    // success it consumes the status so that createByteArray reads the result that
                    // follows.
                    reply.readException();
                    _res = reply.createByteArray();
                } finally {
                    // Recycling in finally returns both Parcels to the pool on every path,
                    // including the early return through the default implementation.
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public void register(IPrinterClient m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is sent as its binder so the service can call back into this
                    // process; a null callback is sent as a null binder.
                    data.writeStrongBinder((m != null) ? m.asBinder() : null);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_register, data, reply, 0);
                    if (!_status && (getDefaultImpl() != null)) {
                        getDefaultImpl().register(m);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryWorkingDev() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryWorkingDev, data, reply, 0);
                    if (!_status && (getDefaultImpl() != null)) {
                        return getDefaultImpl().queryWorkingDev();
                    }
                    reply.readException();
                    // Read after the status, matching the writeNoException then writeInt order in
                    // onTransact.
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public String getPrinterName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPrinterName, data, reply, 0);
                    if (!_status && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getPrinterName();
                    }
                    reply.readException();
                    // A null name from the service comes back as null, since writeString and
                    // readString carry null.
                    _res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setBatteryLevel(int battery, int battery_min) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // battery goes first and battery_min second, the order in which onTransact
                    // reads them back.
                    data.writeInt(battery);
                    data.writeInt(battery_min);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setBatteryLevel, data, reply, 0);
                    if (!_status && (getDefaultImpl() != null)) {
                        return getDefaultImpl().setBatteryLevel(battery, battery_min);
                    }
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            @Override
            public int setPrinterState(int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _res;
                try {
                    // Same pattern as the other calls: token, state, transact, status, then the
                    // int result, with the Parcels recycled in finally even if readException
                    // throws.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setPrinterState, data, reply, 0);
                    if (!_status && (getDefaultImpl() != null)) {
                        return getDefaultImpl().setPrinterState(state);
                    }
                    reply.readException();
                    _res = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _res;
            }

            /**
             * Process-wide fallback shared by every Proxy of this interface, set through
             * setDefaultImpl and read through getDefaultImpl.
             */
            public static IPrinterService sDefaultImpl;
        }

        public static boolean setDefaultImpl(IPrinterService impl) {
            // Only the first non-null implementation is kept: once one is set, any further call
            // throws, and a null argument before that returns false without setting anything.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPrinterService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Fallback that does nothing, returns 0 or null from every call and has no binder of its own.
     */
    class Default implements IPrinterService {

        public Default() {
        }

        @Override
        public byte[] callIxvodorPrinterService(byte[] audo) throws RemoteException {
            return null;
        }

        @Override
        public void register(IPrinterClient m) throws RemoteException {

        }

        @Override
        public int queryWorkingDev() throws RemoteException {
            return 0;
        }

        @Override
        public String getPrinterName() throws RemoteException {
            return null;
        }

        @Override
        public int setBatteryLevel(int battery, int battery_min) throws RemoteException {
            return 0;
        }

        @Override
        public int setPrinterState(int state) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
