/*
 * Holds the suspended state of PublicationImporter.animateProgress between resumptions: the last
 * result, a RunningState, three longs and two ints.
 */
package app.publish;

public final class DelayedSyncContinuation extends a10.c_2 {
    public Object L$0;
    public RunningState L$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public int I$0;
    public int I$1;
    public int label;
    public final /* synthetic */ PublicationImporter this$0;

    public DelayedSyncContinuation(PublicationImporter publicationImporter, a10.c_2 continuation2) {
        super(continuation2);
        this.this$0 = publicationImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets label's sign bit so the re-entered animateProgress sees a resume rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return PublicationImporter.animateProgress(this.this$0, 0L, this);
    }
}
