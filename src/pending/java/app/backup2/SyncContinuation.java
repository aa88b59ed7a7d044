/*
 * Resumption frame for BackupRestorer.prepareDatabase: it stores the incoming result, sets the top
 * bit of label and re-enters prepareDatabase with itself, keeping no state besides result and
 * label.
 */
package app.backup2;

public final class SyncContinuation extends a10.c_2 {
    public Object result;
    public int label;
    public final BackupRestorer owner;

    public SyncContinuation(BackupRestorer owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.prepareDatabase(this);
    }
}
