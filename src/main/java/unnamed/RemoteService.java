/*
 * Carries two calls across a binder boundary: sending a file descriptor, which returns an int, and
 * querying a string by key. asInterface returns the local object when the binder lives in this
 * process, and otherwise a Proxy that writes the interface token and arguments into a Parcel and
 * transacts. The Stub's onTransact reads the same fields in the same order, runs the
 * implementation and writes the reply, so both sides must agree on transaction codes and field
 * order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * The binder interface of the remote service (served by another process): it writes the screen into a
 * descriptor and answers queries by key.
 */
public interface RemoteService extends IInterface {

    int sendDescriptor(ParcelFileDescriptor descriptor) throws RemoteException;

    String query(String key) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {
        /**
         * The class name serves as the interface token that the Proxy writes and enforceInterface
         * checks, so both processes need the same name.
         */
        private static final String DESCRIPTOR = RemoteService.class.getName();
        static final int TRANSACTION_sendDescriptor = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; swapping them on one side routes a call
         * to the other method.
         */
        static final int TRANSACTION_query = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering under the token lets queryLocalInterface in asInterface find this object
            // in the same process, skipping parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) return (RemoteService) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_sendDescriptor: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int flags presence: zero yields null, and anything else means a
                    // descriptor follows, matching the Proxy's 1 or 0.
                    ParcelFileDescriptor descriptor = data.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null;
                    int result = sendDescriptor(descriptor);
                    // The marker must come before the result because the Proxy calls readException
                    // first.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = query(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendDescriptor(ParcelFileDescriptor descriptor) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (descriptor != null) {
                        data.writeInt(1);
                        descriptor.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_sendDescriptor, data, reply, 0);
                    // Rethrows an exception the service side wrote in place of the marker, before
                    // the result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String query(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    remote.transact(TRANSACTION_query, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
