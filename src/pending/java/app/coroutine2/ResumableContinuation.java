/*
 * Carries state between calls of LevelCounter.addExperience. invokeSuspend stores its argument in
 * result, sets the top bit of resultFlags, and then calls owner.addExperience again with 0 and
 * this object.
 */
package app.coroutine2;

public final class ResumableContinuation extends a10.c_2 {

    public int label;
    public Object result;
    public int resultFlags;
    public final LevelCounter owner;

    public ResumableContinuation(LevelCounter levelCounter, a10.c_2 continuation) {
        super(continuation);
        this.owner = levelCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.addExperience(0, this);
    }
}
