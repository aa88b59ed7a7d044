/*
 * Resumption handle for ExecutionListener.execute; L$0, L$1, I$0 and I$1 keep values across a
 * suspension, and invokeSuspend saves the result, sets the top bit of labelBits and re-enters
 * execute with this continuation.
 */
package app.lanrevan;

import app.unit.IntBounds;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollTargetContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final ExecutionListener owner;
   public Object L$0;
   public IntBounds L$1;
   public int I$0;
   public int I$1;

   public ScrollTargetContinuation(ExecutionListener owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return ExecutionListener.execute(this.owner, null, null, this);
   }
}
