/*
 * Keeps TrainingRestoreStore.restoreSnapshot's in-progress state across suspensions: the Closeable
 * to release, the DataInputStream being read, the training task, a saved string and a saved int.
 * Resuming stores the result, sets the top bit of label and re-enters restoreSnapshot with null
 * for its first two arguments and this frame as the last.
 */
package app.backup2;

import app.training.tasks.TrainingSuspendLambda;

import android.system.ErrnoException;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;

public final class FileReadContinuation extends a10.c_2 {
    public int savedInt;
    public Closeable closeable;
    public TrainingSuspendLambda task;
    public DataInputStream input;
    public String savedText;
    public Object result;
    public int label;
    public final TrainingRestoreStore owner;

    public FileReadContinuation(TrainingRestoreStore owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.restoreSnapshot(null, null, this);
    }
}
