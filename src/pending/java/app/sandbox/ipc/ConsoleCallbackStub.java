/*
 * Receives console transactions for ConsoleCallback on a ConsoleSink, which the concrete subclass
 * must be. Each call is handed to that sink's executor rather than run on the Binder thread. Code
 * 1 queues a ConsoleLogTask carrying level, message, source, line, column and trace, and code 2
 * queues a TaggedRunnable for the sink's target. A rejected submission is logged and dropped, and
 * the caller still gets a normal reply.
 */
package app.sandbox.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import dramerex.p6_2;

import app.dispatch.TaggedRunnable;

import java.util.concurrent.RejectedExecutionException;

import logging.ConsoleLogTask;
import logging.ConsoleSink;

public abstract class ConsoleCallbackStub extends Binder implements ConsoleCallback {
    public ConsoleCallbackStub() {
        attachInterface(this, ConsoleCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(ConsoleCallback.DESCRIPTOR);
        }
        if (code != 1598968902) {
            if (code != 16777215) {
                if (code != 1) {
                    if (code != 2) {
                        return super.onTransact(code, parcel, reply, flags);
                    }
                    parcel.readInt();
                    ConsoleSink consoleSink = (ConsoleSink) this;
                    long identity = Binder.clearCallingIdentity();
                    try {
                        p6_2 target = consoleSink.target;
                        // getClass throws NullPointerException if target is null, before anything
                        // is queued.
                        target.getClass();
                        consoleSink.executor.execute(new TaggedRunnable(target, 6));
                    } catch (RejectedExecutionException e) {
                        Log.e("IsolateUsableState", "Console clear dropped", e);
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                    reply.writeNoException();
                } else {
                    // The first int is skipped so that the reads that follow start at the level
                    // field.
                    parcel.readInt();
                    int level = parcel.readInt();
                    String message = parcel.readString();
                    String source = parcel.readString();
                    int line = parcel.readInt();
                    int column = parcel.readInt();
                    String trace = parcel.readString();
                    ConsoleSink consoleSink = (ConsoleSink) this;
                    // Clearing the calling identity makes execute run as this process; finally
                    // restores it whether or not the executor accepts the task.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        consoleSink.executor.execute(new ConsoleLogTask(consoleSink, level, message, source, line, column, trace));
                    } catch (RejectedExecutionException e) {
                        Log.e("IsolateUsableState", "Console message dropped", e);
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                    reply.writeNoException();
                }
                return true;
            }
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        reply.writeString(ConsoleCallback.DESCRIPTOR);
        return true;
    }
}
