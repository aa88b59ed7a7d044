/*
 * Shared coroutine context element that reports a motion duration scale of zero; fold, get,
 * minusKey and plus are forwarded to CoroutineUtils with this element passed along.
 */
package app.lanrevan;

import androidx.compose.ui.MotionDurationScale;

import app.utils.CoroutineUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements MotionDurationScale {
   public static final EmptyContext EMPTY = new EmptyContext();

   @Override
   public final float getScaleFactor() {
      return 0.0F;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return CoroutineUtils.fold(this, initial, operation);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineUtils.get(this, key);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineUtils.minusKey(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      // Unlike the other forwards, the incoming context goes first and this element second.
      return CoroutineUtils.plus(context, this);
   }
}
