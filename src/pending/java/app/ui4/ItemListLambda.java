/*
 * Renders one entry of an indexed list of ConfigTemplate items as a SelectableExerciseCard. It
 * builds a dirty mask from the scope and index bits and skips via d0 when nothing changed.
 * Otherwise it resolves the title and marks the card selected when its index equals selectedIndex.
 * It also obtains a click action bound to that index, which is created again when the callback or
 * index changes.
 */
package app.ui4;

import standalone.ColorChoice;
import app.template.ConfigTemplate;
import app.template.EntityId;
import exercise.Exercise;
import java.util.List;

public final class ItemListLambda implements i10.g_2 {
   public final List items;
   public final int selectedIndex;
   public final Exercise modifier;
   public final i10.c_2 onSelect;

   public ItemListLambda(List items, int selectedIndex, Exercise modifier, i10.c_2 onSelect) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.modifier = modifier;
      this.onSelect = onSelect;
   }

   @Override
   public final Object b(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
      j0.b_2 itemScope = (j0.b_2)scopeObj;
      int index = ((Number)indexObj).intValue();
      j1.p_2 composer = (j1.p_2)composerObj;
      int changed = ((Number)changedObj).intValue();
      int dirty;
      // When bits 1–2 (mask 6) of changed are zero, the scope's state is unknown: f(itemScope)
      // yields 4 if true and 2 if false, and the result is ORed into the mask.
      if ((changed & 6) == 0) {
         dirty = (((j1.r_2)composer).f(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Same rule for the index in bits 4–5: d(index) yields 32 or 16.
      if ((changed & 0x30) == 0) {
         dirty |= ((j1.r_2)composer).d(index) ? 32 : 16;
      }

      boolean always = true;
      // Worked example: dirty = 0x92 (146) means nothing changed, so composition is skipped unless
      // force (bit 0) is set.
      boolean shouldCompose = (dirty & 0x93) != 146;
      int force = dirty & 1;
      j1.r_2 composerImpl = (j1.r_2)composer;
      if (composerImpl.a0(force, shouldCompose)) {
         j1.w1_2 sourceInfo = j1.v_2.a;
         // index must lie within items, or List.get throws IndexOutOfBoundsException.
         ConfigTemplate template = (ConfigTemplate)this.items.get(index);
         composerImpl.j0(1578526797);
         EntityId entityId = template.entityId;
         Number titleRes = template.titleRes;
         String resolvedName;
         if (titleRes == null) {
            composerImpl.j0(1578673642);
            composerImpl.q(false);
            resolvedName = null;
         } else {
            composerImpl.j0(1578673643);
            resolvedName = he.f0_2.a0(titleRes.intValue(), composerImpl);
            composerImpl.q(false);
         }

         // The resource string is used when titleRes is set. Otherwise the plain template.title is
         // used.
         String itemName = resolvedName == null ? template.title : resolvedName;
         boolean isSelected = index == this.selectedIndex;
         ColorChoice colorChoice = template.colorChoice;
         i10.c_2 callback = this.onSelect;
         // invalid is true if f(callback) reports a change, or if the index bits say the index
         // changed.
         boolean invalid = composerImpl.f(callback) | (((dirty & 0x70 ^ 0x30) <= 32 || !composerImpl.d(index)) && (dirty & 0x30) != 32 ? false : always);
         Object result = composerImpl.V();
         // A new IndexedAction(index, callback) is made when invalid or when V() returns the
         // sentinel, and it is stored through u0.
         if (invalid || result == j1.o_2.a) {
            result = new IndexedAction(index, callback);
            composerImpl.u0(result);
         }

         i10.a_2 action = (i10.a_2)result;
         ExerciseComposablesKt.SelectableExerciseCard(this.modifier, entityId, itemName, isSelected, colorChoice, action, composerImpl, 384);
         composerImpl.q(false);
      } else {
         composerImpl.d0();
      }

      return u00.l0_2.a;
   }
}
