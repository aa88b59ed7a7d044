/*
 * Resumes a call on its d0.u3_2 owner: invokeSuspend records the result, sets the top bit of
 * resumeFlags and calls owner.a with null, null and itself.
 */
package app.coroutines2;

public final class ResumeStateB extends a10.c_2 {
    public final d0.u3_2 owner;

    public i10.a_2 collector;
    public u00.h_2 job;
    public float scale;
    public Object result;
    public int resumeFlags;

    public ResumeStateB(d0.u3_2 owner, a10.c_2 p) {
        super(p);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return owner.a(null, null, this);
    }
}
