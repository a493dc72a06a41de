/*
 * Binder interface for a printer service in the generated AIDL shape. Stub is the receiving side:
 * onTransact checks the interface token, unpacks arguments for transaction codes 1 to 5 and writes
 * each result after a no-exception marker. Proxy is the calling side: each method writes the token
 * and arguments into a parcel, transacts with the matching code and reads the reply in the same
 * order. When transact returns false and a default implementation has been set, the Proxy calls
 * that implementation instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinterService extends IInterface {
    byte[] callIxvodorPrinterService(byte[] data) throws RemoteException;

    String getPrinterName() throws RemoteException;

    int queryWorkingDev() throws RemoteException;

    void register(PrinterCallback callback) throws RemoteException;

    int setBatteryLevel(int level, int status) throws RemoteException;

    abstract class Stub extends Binder implements PrinterService {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it, which asInterface depends on.
            attachInterface(this, "com.ixvodor.wewinprinter2015_interface.IPrinterService");
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process so no
         * parceling happens, and otherwise a new Proxy around the remote binder.
         */
        public static PrinterService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.ixvodor.wewinprinter2015_interface.IPrinterService");
            if (iInterface != null && iInterface instanceof PrinterService)
                return (PrinterService) iInterface;
            return new PrinterService.Stub.Proxy(binder);
        }

        public static PrinterService getDefaultImpl() {
            return PrinterService.Stub.Proxy.defaultImpl;
        }

        /**
         * Only the first non-null implementation is stored; later calls or a null argument leave
         * it unchanged and return false.
         */
        public static boolean setDefaultImpl(PrinterService impl) {
            if (PrinterService.Stub.Proxy.defaultImpl == null && impl != null) {
                PrinterService.Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.ixvodor.wewinprinter2015_interface.IPrinterService";
            // Codes: 1 callIxvodorPrinterService, 2 register, 3 queryWorkingDev, 4 getPrinterName, 5
            // setBatteryLevel. 1598968902 is Binder's INTERFACE_TRANSACTION and is answered with
            // the descriptor alone. Any other code goes to Binder.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902)
                                    return super.onTransact(code, data, reply, flags);
                                reply.writeString(descriptor);
                                return true;
                            }
                            // enforceInterface rejects a parcel whose token is not this descriptor
                            // before any argument is read. The two ints are read in the order the
                            // Proxy writes them: level, then status.
                            data.enforceInterface(descriptor);
                            int batteryResult = setBatteryLevel(data.readInt(), data.readInt());
                            // The marker must come before the result, because the Proxy calls
                            // readException before reading the value.
                            reply.writeNoException();
                            reply.writeInt(batteryResult);
                            return true;
                        }
                        data.enforceInterface(descriptor);
                        String printerName = getPrinterName();
                        reply.writeNoException();
                        reply.writeString(printerName);
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    int workingDev = queryWorkingDev();
                    reply.writeNoException();
                    reply.writeInt(workingDev);
                    return true;
                }
                data.enforceInterface(descriptor);
                // The incoming binder becomes a callback object through
                // PrinterCallback.Stub.asInterface; no value follows the no-exception marker.
                register(PrinterCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(descriptor);
            // createByteArray reads the array the Proxy wrote with writeByteArray, and the result
            // goes back the same way.
            byte[] result = callIxvodorPrinterService(data.createByteArray());
            reply.writeNoException();
            reply.writeByteArray(result);
            return true;
        }

        private static class Proxy implements PrinterService {
            /**
             * Shared by every Proxy and consulted only when a transact call returns false.
             */
            public static PrinterService defaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public byte[] callIxvodorPrinterService(byte[] data) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, also on the early
                // return through the default implementation and when an exception is thrown.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.ixvodor.wewinprinter2015_interface.IPrinterService");
                    parcel1.writeByteArray(data);
                    // Flag 0 makes this a two-way call that waits for the reply.
                    if (!this.remote.transact(1, parcel1, parcel2, 0) && PrinterService.Stub.getDefaultImpl() != null)
                        return PrinterService.Stub.getDefaultImpl().callIxvodorPrinterService(data);
                    // readException rethrows an exception the remote side wrote in place of the
                    // no-exception marker, so the array is read only after a normal reply.
                    parcel2.readException();
                    byte[] result = parcel2.createByteArray();
                    return result;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.ixvodor.wewinprinter2015_interface.IPrinterService";
            }

            @Override
            public String getPrinterName() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.ixvodor.wewinprinter2015_interface.IPrinterService");
                    if (!this.remote.transact(4, parcel1, parcel2, 0) && PrinterService.Stub.getDefaultImpl() != null)
                        return PrinterService.Stub.getDefaultImpl().getPrinterName();
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int queryWorkingDev() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.ixvodor.wewinprinter2015_interface.IPrinterService");
                    if (!this.remote.transact(3, parcel1, parcel2, 0) && PrinterService.Stub.getDefaultImpl() != null)
                        return PrinterService.Stub.getDefaultImpl().queryWorkingDev();
                    parcel2.readException();
                    int i = parcel2.readInt();
                    return i;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public void register(PrinterCallback callback) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.ixvodor.wewinprinter2015_interface.IPrinterService");
                    // A null callback is sent as a null binder instead of failing.
                    IBinder iBinder = null;
                    if (callback != null)
                        iBinder = callback.asBinder();
                    parcel1.writeStrongBinder(iBinder);
                    if (!this.remote.transact(2, parcel1, parcel2, 0) && PrinterService.Stub.getDefaultImpl() != null) {
                        PrinterService.Stub.getDefaultImpl().register(callback);
                        return;
                    }
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int setBatteryLevel(int level, int status) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.ixvodor.wewinprinter2015_interface.IPrinterService");
                    // The write order must match the reads for code 5 in onTransact.
                    parcel1.writeInt(level);
                    parcel1.writeInt(status);
                    if (!this.remote.transact(5, parcel1, parcel2, 0) && PrinterService.Stub.getDefaultImpl() != null)
                        return PrinterService.Stub.getDefaultImpl().setBatteryLevel(level, status);
                    parcel2.readException();
                    int result = parcel2.readInt();
                    return result;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
