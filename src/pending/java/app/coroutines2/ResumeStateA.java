/*
 * Resumes a call on its owner: invokeSuspend stores the result, sets the top bit of resumeFlags,
 * then re-enters owner.d with itself.
 */
package app.coroutines2;

public final class ResumeStateA extends a10.c_2 {
    public final d0.x1_2 owner;
    public Object result;
    public int resumeFlags;

    public ResumeStateA(d0.x1_2 owner, a10.c_2 p) {
        super(p);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return owner.d(this);
    }
}
