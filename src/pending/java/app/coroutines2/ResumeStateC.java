/*
 * Resumes the static d0.r3_2.d call: invokeSuspend stores the result, sets the top bit of
 * resumeFlags and passes itself as the third argument.
 */
package app.coroutines2;

public final class ResumeStateC extends a10.c_2 {
    public r2.c_2 session;
    public Object result;
    public r2.q_2 scroller;
    public int resumeFlags;

    public ResumeStateC(y00.d_2 p) {
        super(p);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return d0.r3_2.d(null, null, this);
    }
}
