/*
 * Holds two Function0 actions and routes invoke through an int selector given at construction.
 * Selector 0 wraps each action in a ChainedAction, reusing a stored one when allowed, and hands
 * both to alertSurface. Selector 2 builds an outer node holding clearDataDialog and an inner row
 * with two b9.p_2.h calls, whose content is Tokens.xxlarge and Tokens.huge. Selectors 1 and 3 and
 * every other value only forward first and second to confirmAction, ConfirmDialog or CancelDialog
 * with F(1). Both constructors store the same fields; the four-argument one ignores its third int.
 */
package app.profile2;

import dramerex.tq_2;

import app.dispatch.ChainedAction;
import app.exercise.ExerciseScreenKt;

import com.applovin.impl.z8_2;

import h0.b2_2;
import h0.c2_2;
import h0.g2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;
import app.data.query.w1_2;

import kotlin.Unit;

public final class PairContentLambda implements Function2 {
   public final int selector;
   public final Function0 first;
   public final Function0 second;

   public PairContentLambda(Function0 first, Function0 second, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // These locals are read before the switch, so every case shares the same fill modifier,
      // marker and action references. flag matters only in case 0, where it is overwritten.
      int sel = this.selector;
      x1.q_2 fillModifier = x1.q_2.a;
      j1.h_2 emptyMarker = j1.o_2.a;
      boolean flag = false;
      Unit unit = Unit.INSTANCE;
      Function0 action2 = this.second;
      Function0 action = this.first;

      switch (sel) {
         case 0: {
            w1_2 compositionContext;
            j1.p_2 receiver = (j1.p_2) composer;
            int changedFlags = ((Integer) changed).intValue();
            flag = (changedFlags & 3) != 2;
            changedFlags = changedFlags & 1;
            var inserting = (j1.r_2) receiver;
            if (inserting.a0(changedFlags, flag)) {
               compositionContext = j1.v_2.a;
               x1.t_2 fillWeight = g2_2.e(fillModifier, 1.0F);
               boolean changedAction = inserting.f(action);
               Object actionState = inserting.V();
               // A new ChainedAction is built and passed to u0 when f reports true for the action
               // or V returns the j1.o_2.a marker; otherwise the object from V is reused. The
               // first action is handled before the second, and the two wrappers use different
               // codes, 14 and 15.
               if (changedAction || actionState == emptyMarker) {
                  actionState = new ChainedAction(14, action);
                  inserting.u0(actionState);
               }
               Function0 dismiss = (Function0) actionState;

               boolean changedAction2 = inserting.f(action2);
               Object confirmState = inserting.V();
               if (changedAction2 || confirmState == emptyMarker) {
                  confirmState = new ChainedAction(15, action2);
                  inserting.u0(confirmState);
               }
               Function0 confirm = (Function0) confirmState;
               ProfileComposables.alertSurface(fillWeight, dismiss, confirm, inserting, 6);
            } else {
               inserting.d0();
            }

            return unit;
         }
         case 1: {
            j1.p_2 composer1 = (j1.p_2) composer;
            ((Integer) changed).intValue();
            ProfileComposables.confirmAction(action, action2, composer1, j1.t_2.F(1));
            return unit;
         }
         case 2: {
            j1.p_2 composer2 = (j1.p_2) composer;
            int changedFlags = ((Integer) changed).intValue();
            // As in case 0, changedFlags 3 gives parametersChanged true and executeFlag 1, while 2
            // gives false and 0, before both go to a0.
            boolean parametersChanged = (changedFlags & 3) != 2;
            int executeFlag = changedFlags & 1;
            var selectorInt = (j1.r_2) composer2;
            boolean execute = selectorInt.a0(executeFlag, parametersChanged);
            j1.d_2 applier = selectorInt.a;
            if (!execute) {
               selectorInt.d0();
            } else {
               w1_2 compositionContext0 = j1.v_2.a;
               h0.e_2 outerArrangement = h0.j_2.c;
               h0.w_2 outerPolicy = h0.v_2.a(outerArrangement, x1.c_2.n, selectorInt, 0);
               int compositeKeyHash = Long.hashCode(selectorInt.T);
               CompositionLocalMap localMap = selectorInt.l();
               x1.t_2 outerResolved = m20.b_2.s(selectorInt, fillModifier);
               x2.h_2 constructor = x2.i_2.b;

               // The null check on applier runs once, before the outer node; the inner row later
               // reuses constructor and the setter objects without repeating it.
               if (applier == null) {
                  j1.t_2.r();
                  throw null;
               }

               selectorInt.n0();
               if (selectorInt.S) {
                  selectorInt.k(constructor);
               } else {
                  selectorInt.x0();
               }

               x2.g_2 setMeasurePolicy = x2.i_2.g;
               j1.t_2.B(setMeasurePolicy, selectorInt, outerPolicy);
               x2.g_2 setLocals = x2.i_2.f;
               j1.t_2.B(setLocals, selectorInt, localMap);
               Integer keyHash = compositeKeyHash;
               x2.g_2 setCompositeKeyHash = x2.i_2.j;
               j1.t_2.q(selectorInt, keyHash, setCompositeKeyHash);
               x2.d_2 applyCompositeKeyHash = x2.i_2.k;
               j1.t_2.x(selectorInt, applyCompositeKeyHash);
               x2.g_2 setModifier = x2.i_2.d;
               j1.t_2.B(setModifier, selectorInt, outerResolved);

               ProfileComposables.clearDataDialog(fillModifier, selectorInt, 6);

               v3.g_2 spacing = v3.h_2.d;
               // The row's modifier, policy (b2_2.a with 54), key hash and locals are computed
               // only after clearDataDialog has run; then n0 opens the row.
               x1.t_2 rowModifier = z8_2.p(fillModifier, 8, selectorInt, fillModifier, 1.0F);
               c2_2 rowPolicy = b2_2.a(h0.j_2.b, x1.c_2.l, selectorInt, 54);
               int rowKeyHash = Long.hashCode(selectorInt.T);
               CompositionLocalMap rowLocalMap = selectorInt.l();
               x1.t_2 rowResolved = m20.b_2.s(selectorInt, rowModifier);
               selectorInt.n0();
               if (selectorInt.S) {
                  selectorInt.k(constructor);
               } else {
                  selectorInt.x0();
               }

               j1.t_2.B(setMeasurePolicy, selectorInt, rowPolicy);
               j1.t_2.B(setLocals, selectorInt, rowLocalMap);
               // tq_2.x receives the key hash together with both key-hash setters, in place of the
               // separate q and x calls used for the outer node.
               tq_2.x(rowKeyHash, selectorInt, setCompositeKeyHash, selectorInt, applyCompositeKeyHash);
               j1.t_2.B(setModifier, selectorInt, rowResolved);

               boolean cancelCache = selectorInt.f(action);
               Object cancelState = selectorInt.V();
               if (cancelCache || cancelState == emptyMarker) {
                  // The two actions get different wrappers: first becomes ChainedAction(29, ...)
                  // and second becomes ActionWrapper(0, ...). Each is reused from V under the same
                  // rule as in case 0.
                  cancelState = new ChainedAction(29, action);
                  selectorInt.u0(cancelState);
               }

               Function0 lambdax = (Function0) cancelState;
               // Both b9.p_2.h calls pass the same trailing 805306368 and 510. They differ only in
               // the action and in taking Tokens.xxlarge versus Tokens.huge.
               b9.p_2.h(lambdax, null, false, null, null, null, Tokens.xxlarge, selectorInt, 805306368, 510);

               boolean confirmCache = selectorInt.f(action2);
               Object confirmState = selectorInt.V();
               if (confirmCache || confirmState == emptyMarker) {
                  confirmState = new ActionWrapper(0, action2);
                  selectorInt.u0(confirmState);
               }

               b9.p_2.h((Function0) confirmState, null, false, null, null, null, Tokens.huge, selectorInt, 805306368, 510);

               // closes the inner row and the outer layout
               selectorInt.q(true);
               selectorInt.q(true);
            }

            return unit;
         }
         case 3: {
            j1.p_2 composer3 = (j1.p_2) composer;
            ((Integer) changed).intValue();
            ExerciseScreenKt.ConfirmDialog(first, second, composer3, j1.t_2.F(1));
            return unit;
         }
         default: {
            j1.p_2 composer4 = (j1.p_2) composer;
            ((Integer) changed).intValue();
            ExerciseScreenKt.CancelDialog(first, second, composer4, j1.t_2.F(1));
            return unit;
         }
      }
   }

   public PairContentLambda(Function0 first, Function0 second, int unused, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }
}
