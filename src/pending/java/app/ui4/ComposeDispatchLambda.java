/*
 * Holds one of five prepared Compose calls and runs it when invoked with a composer and a change
 * mask. Each constructor fixes the variant tag and fills the three shared Object fields, and
 * invoke casts those fields back according to that tag. Variants 0, 3 and 4 forward straight to a
 * screen function. Variants 1 and 2 first test the change bits and either compose or call d0:
 * variant 1 runs a class and method given by name, and variant 2 emits a layout node around stored
 * content.
 */
package app.ui4;

import androidx.compose.ui.tooling.PreviewActivity;

import app.ui5.BackupScreensKt;
import callbacks.StateCallback;
import com.applovin.impl.z8_2;
import app.settings.ExerciseSettingsState;

import java.util.Arrays;

public final class ComposeDispatchLambda implements i10.e_2 {
   /**
    * Only the constructors set this, to a value from 0 to 4. In invoke's switch, tag 4 is handled
    * by the default branch.
    */
   public final int variant;
   /**
    * The meaning of modifier, value and state depends on variant. For example, variant 1 keeps its
    * Object[] args in modifier and its class name in state, so a change to a constructor must
    * match the casts in invoke.
    */
   public final Object modifier;
   public final Object value;
   public final Object state;

   /**
    * Tag 4: in invoke, value is passed as the first i10.c_2 to BackupActions and state as the
    * second.
    */
   public ComposeDispatchLambda(int flags, i10.c_2 value, i10.c_2 state, x1.t_2 modifier) {
      this.variant = 4;
      this.modifier = modifier;
      this.value = value;
      this.state = state;
   }

   public ComposeDispatchLambda(ExerciseSettingsState state, i10.c_2 value, x1.t_2 modifier, int flags) {
      this.variant = 0;
      this.state = state;
      this.value = value;
      this.modifier = modifier;
   }

   /**
    * Tag 1: these are read back in invoke as class name, method name and argument array. If args
    * is null, invoke fails with a NullPointerException when it copies the array.
    */
   public ComposeDispatchLambda(String className, String methodName, Object[] args) {
      this.variant = 1;
      this.state = className;
      this.value = methodName;
      this.modifier = args;
   }

   /**
    * Tag 2: state feeds the StateCallback that invoke builds, and value is the content emitted
    * inside the node.
    */
   public ComposeDispatchLambda(x1.t_2 modifier, j1.q1_2 state, r1.f_2 value) {
      this.variant = 2;
      this.modifier = modifier;
      this.state = state;
      this.value = value;
   }

   public ComposeDispatchLambda(x1.t_2 modifier, k2.d_2 state, String value, int flags) {
      this.variant = 3;
      this.modifier = modifier;
      this.state = state;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      u00.l0_2 unit = u00.l0_2.a;
      Object state = this.state;
      Object value = this.value;
      Object modifier = this.modifier;
      switch (variant) {
         case 0: {
            ExerciseSettingsState settings = (ExerciseSettingsState)state;
            i10.c_2 onAction = (i10.c_2)value;
            x1.t_2 modifier2 = (x1.t_2)modifier;
            j1.p_2 composer = (j1.p_2)composerObj;
            ((Integer)changedObj).intValue();
            SettingsContentKt.SettingsItems(settings, onAction, modifier2, composer, j1.t_2.F(1));
            return unit;
         }
         case 1: {
            String className = (String)state;
            String methodName = (String)value;
            Object[] args = (Object[])modifier;
            j1.p_2 composer = (j1.p_2)composerObj;
            int changed = (Integer)changedObj;
            int previewFlag = PreviewActivity.e_4;
            // Worked example: changed = 2 gives (2 & 3) = 2, so shouldCompose is false and force
            // is 0. changed = 3 gives shouldCompose true and force 1. a0 receives both values.
            boolean shouldCompose = (changed & 3) != 2;
            int force = changed & 1;
            j1.r_2 composerImpl = (j1.r_2)composer;
            if (composerImpl.a0(force, shouldCompose)) {
               j1.w1_2 sourceInfo = j1.v_2.a;
               // A full copy of the given args is forwarded.
               u3.a_2.c(className, methodName, composerImpl, Arrays.copyOf(args, args.length));
            } else {
               // When a0 returns false, this branch calls d0 and returns unit without calling
               // u3.a_2.c.
               composerImpl.d0();
            }
            return unit;
         }
         case 2: {
            x1.t_2 modifier3 = (x1.t_2)modifier;
            j1.q1_2 trackedState = (j1.q1_2)state;
            r1.f_2 content = (r1.f_2)value;
            j1.p_2 composer = (j1.p_2)composerObj;
            int changed = (Integer)changedObj;
            boolean shouldCompose = (changed & 3) != 2;
            int force = changed & 1;
            j1.r_2 composerImpl = (j1.r_2)composer;
            if (composerImpl.a0(force, shouldCompose)) {
               j1.w1_2 sourceInfo = j1.v_2.a;
               // A new StateCallback is created only when V() returns the j1.o_2.a sentinel, and
               // it is then handed to u0. Any other object returned by V() is cast to i10.c_2 two
               // lines later, so it must be of that type.
               Object result = composerImpl.V();
               if (result == j1.o_2.a) {
                  result = new StateCallback(trackedState, 20);
                  composerImpl.u0(result);
               }
               x1.t_2 modifier4 = v2.n0_2.g(modifier3, (i10.c_2)result);
               x1.f_2.a.getClass();
               v2.i1_2 measurePolicy = h0.p_2.d(x1.c_2.b, true);
               int compositeKey = Long.hashCode(composerImpl.T);
               j1.i2_2 localMap = composerImpl.l();
               x1.t_2 modifier5 = m20.b_2.s(composerImpl, modifier4);
               x2.j_2.cq.getClass();
               x2.h_2 nodeFactory = x2.i_2.b;
               // If composerImpl.a is null, j1.t_2.r() runs and then a NullPointerException is
               // thrown, so nothing below is reached.
               if (composerImpl.a == null) {
                  j1.t_2.r();
                  throw null;
               }
               composerImpl.n0();
               // The S flag chooses between creating a node with nodeFactory through k and calling
               // x0. Both paths then go through the same five setter calls.
               if (composerImpl.S) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.x0();
               }
               // The measure policy, local map, composite key and modifier are applied in this
               // fixed order before the content is emitted.
               j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy);
               j1.t_2.B(x2.i_2.f, composerImpl, localMap);
               j1.t_2.q(composerImpl, compositeKey, x2.i_2.j);
               j1.t_2.x(composerImpl, x2.i_2.k);
               j1.t_2.B(x2.i_2.d, composerImpl, modifier5);
               z8_2.q(0, content, composerImpl, true);
            } else {
               composerImpl.d0();
            }
            return unit;
         }
         case 3: {
            x1.t_2 modifier6 = (x1.t_2)modifier;
            k2.d_2 labelIcon = (k2.d_2)state;
            String labelText = (String)value;
            j1.p_2 composer = (j1.p_2)composerObj;
            ((Integer)changedObj).intValue();
            // Tag 3 forwards the modifier, icon and label text with j1.t_2.F(1).
            BackupScreensKt.BackupLabel(modifier6, labelIcon, labelText, composer, j1.t_2.F(1));
            return unit;
         }
         default: {
            x1.t_2 modifier7 = (x1.t_2)modifier;
            i10.c_2 onAction3 = (i10.c_2)value;
            i10.c_2 secondAction = (i10.c_2)state;
            j1.p_2 composer2 = (j1.p_2)composerObj;
            ((Integer)changedObj).intValue();
            // Unlike tag 3, the flags j1.t_2.F(7) come first here and the modifier comes last.
            BackupScreensKt.BackupActions(j1.t_2.F(7), onAction3, secondAction, composer2, modifier7);
            return unit;
         }
      }
   }
}
