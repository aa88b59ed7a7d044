/*
 * Frame for BackupRestorer.writeFileContent holding one saved string and the last result; resuming
 * records the result, sets the top bit of label and calls writeFileContent again with this frame.
 */
package app.backup2;

public final class KeyContinuation extends a10.c_2 {
    public String savedText;
    public Object result;
    public int label;
    public final BackupRestorer owner;

    public KeyContinuation(BackupRestorer owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.writeFileContent(null, this);
    }
}
