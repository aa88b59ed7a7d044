/*
 * Resumption handle for ScrollProbe.probe: invokeSuspend saves the result, sets the top bit of
 * labelBits and calls probe again with 0 and this continuation.
 */
package app.lanrevan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final ScrollProbe owner;

   public ProbeContinuation(ScrollProbe owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return this.owner.probe(0.0F, this);
   }
}
