/*
 * Forwards stored exercise, entity, enabled and selected flags, click handler and style to
 * ExerciseComposables.ExerciseItem each time it is invoked, ignoring the incoming change mask.
 */
package app.ui4;

import app.template.EntityId;
import exercise.Exercise;

public final class SettingsRowLambda implements i10.e_2 {
   public final EntityId item;
   public final boolean enabled;
   public final boolean selected;
   public final i10.c_2 onClick;
   public final x1.t_2 style;
   public final Exercise modifier;

   /**
    * The index parameter is not kept in any field.
    */
   public SettingsRowLambda(Exercise modifier, EntityId item, boolean enabled, boolean selected, i10.c_2 onClick, x1.t_2 style, int index) {
      this.modifier = modifier;
      this.item = item;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
      this.style = style;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      j1.p_2 composer = (j1.p_2)composerObj;
      ((Integer)changedObj).intValue();
      int flags = j1.t_2.F(1);
      // The fields are passed in declaration-independent order, with modifier first, and the flags
      // come from j1.t_2.F(1) rather than changedObj.
      ExerciseComposables.ExerciseItem(this.modifier, this.item, this.enabled, this.selected, this.onClick, this.style, composer, flags);
      return u00.l0_2.a;
   }
}
