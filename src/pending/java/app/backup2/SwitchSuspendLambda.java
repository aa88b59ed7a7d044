/*
 * One-argument suspend block serving two receivers chosen by index: 0 treats the receiver as a
 * RewardsFlowRepository and returns its rewards updates, any other index treats it as a
 * StudyPresenter and reloads it. invoke always runs a fresh copy made by create, never this
 * instance.
 */
package app.backup2;

import app.compat.HtmlScriptUtils;
import app.study.StudyPresenter;

public final class SwitchSuspendLambda extends a10.j_2 implements i10.c_2 {
    /**
     * 0 selects the rewards case; every other value selects the presenter case.
     */
    public final int index;
    public final Object receiver;

    public SwitchSuspendLambda(Object receiver, y00.d_2 continuation, int index) {
        this.index = index;
        this.receiver = receiver;
        super(1, continuation);
    }

    @Override
    public final y00.d_2 create(y00.d_2 continuation) {
        // The receiver is re-cast for the chosen case, so a receiver of the wrong type fails here
        // with ClassCastException; any nonzero index is rebuilt as 1, so index 7 yields a copy
        // with index 1.
        switch(this.index) {
            case 0: {
                return new SwitchSuspendLambda(((RewardsFlowRepository)this.receiver), continuation, 0);
            }
            default: {
                return new SwitchSuspendLambda(((StudyPresenter)this.receiver), continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        y00.d_2 continuation = (y00.d_2)object;
        switch(this.index) {
            case 0: {
                // Case 0 returns whatever invokeSuspend produces, the rewards source's updates flow.
                return ((SwitchSuspendLambda)this.create(continuation)).invokeSuspend(u00.l0_2.a);
            }
            // The presenter case returns the unit value itself rather than whatever invokeSuspend
            // produced.
            default: {
                SwitchSuspendLambda lambda = (SwitchSuspendLambda)this.create(continuation);
                u00.l0_2 unit = u00.l0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.index) {
            case 0: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                return ((RewardsFlowRepository)this.receiver).rewards.getUpdates();
            }
            default: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                StudyPresenter.reload(((StudyPresenter)this.receiver));
                return u00.l0_2.a;
            }
        }
    }
}
