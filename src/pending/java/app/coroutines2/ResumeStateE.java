/*
 * Resumes the static d0.r3_2.h call: invokeSuspend stores the result, sets the top bit of
 * resumeFlags, and passes null, null and itself.
 */
package app.coroutines2;

public final class ResumeStateE extends a10.c_2 {
    public y00.i_2 flow;
    public Object result;
    public r2.f0_2 session;
    public i10.e_2 collector;
    public int resumeFlags;

    public ResumeStateE(y00.d_2 p) {
        super(p);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return d0.r3_2.h(null, null, this);
    }
}
