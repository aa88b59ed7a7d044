/*
 * Receives asset-descriptor results for a SyncCallbackSink, which the concrete subclass must be.
 * The work moves off the Binder thread onto the executor reached through the sink's isolate,
 * sandbox and connection. Code 3 queues a TaskRunner with the descriptor, and code 4 also reads an
 * error type first and queues an a_2 task. If the executor rejects the task, this stub closes the
 * descriptor itself so the file is not left open, then replies normally.
 */
package app.sandbox.ipc;

import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dispatch.TaskRunner;

import com.applovin.mediation.nativeAds.adPlacer.a_2;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import logging.SyncCallbackSink;

public abstract class SyncCallbackStub extends Binder implements SyncCallback {
    public SyncCallbackStub() {
        attachInterface(this, SyncCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(SyncCallback.DESCRIPTOR);
        }
        if (code != 1598968902) {
            if (code != 16777215) {
                if (code != 3) {
                    if (code == 4) {
                        int errorType = parcel.readInt();
                        // The error type comes before the flagged descriptor, so the two reads
                        // must stay in this order.
                        AssetFileDescriptor assetFileDescriptor = parcel.readInt() != 0 ?
                                (AssetFileDescriptor) AssetFileDescriptor.CREATOR.createFromParcel(parcel)
                                : null;
                        SyncCallbackSink syncCallbackSink = (SyncCallbackSink) this;
                        // A null descriptor, sent as a zero flag, throws NullPointerException here
                        // before any task is queued or anything is closed.
                        Objects.requireNonNull(assetFileDescriptor);

                        try {
                            syncCallbackSink.isolate.sandbox.connection.executor.execute(new a_2(syncCallbackSink, assetFileDescriptor, errorType, 5));
                        } catch (RejectedExecutionException unused) {
                            try {
                                assetFileDescriptor.close();
                            } catch (IOException unused2) {
                            }
                        }

                        reply.writeNoException();
                    } else {
                        return super.onTransact(code, parcel, reply, flags);
                    }
                } else {
                    // Code 3 sends only the flagged descriptor, with no leading error type.
                    AssetFileDescriptor assetFileDescriptor = parcel.readInt() != 0 ?
                            (AssetFileDescriptor) AssetFileDescriptor.CREATOR.createFromParcel(parcel)
                            : null;
                    SyncCallbackSink syncCallbackSink = (SyncCallbackSink) this;
                    Objects.requireNonNull(assetFileDescriptor);

                    try {
                        syncCallbackSink.isolate.sandbox.connection.executor.execute(new TaskRunner(8, syncCallbackSink, assetFileDescriptor));
                    } catch (RejectedExecutionException unused3) {
                        try {
                            assetFileDescriptor.close();
                        } catch (IOException unused4) {
                        }
                    }
                    reply.writeNoException();
                }
                return true;
            }
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        reply.writeString(SyncCallback.DESCRIPTOR);
        return true;
    }
}
