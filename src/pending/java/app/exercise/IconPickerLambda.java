/*
 * Builds an exercise-set editor from two arguments: a composer object and an int of change flags.
 * When the flags allow a full run, it opens a column node and nests a text input, two icon rows, a
 * swatch row for IconColor, a submit button and a 24-unit spacer inside it. The text input gets
 * its value from nameState. Each icon cell reads iconState, and each swatch reads colorState, to
 * choose its border, its tint and its selected flag. Each click action is remembered against the
 * holder and the entry ordinal. Every n0 open is matched later by q(true), and every j0 by
 * q(false), in strict nesting order. The variant field picks one of two branches that build the
 * same tree with different group keys, tags and content slots.
 */
package app.exercise;

import dramerex.tq_2;

import app.card.ComposableSingletons;
import app.card.ExerciseScreensKt;
import app.icon.Icon;
import app.icon.IconColor;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;
import app.ui.theme.AppTypography;
import app.ui.theme.RalviLinTypography;

import app.compose.e1_2;

import com.applovin.impl.z8_2;
import com.ralvilin.alexander.ralvilin.R;

import app.coroutines2.y2_2;

import e2.d0_2;
import e2.k1_2;
import e2.p0_2;

import f3.x_2;

import app.charset.c9_2;
import app.charset.o3_2;
import app.charset.r8_2;
import app.charset.x8_2;

import h0.b2_2;
import h0.c2_2;
import h0.e0_2;
import h0.g2_2;
import h0.w_2;

import he.f0_2;

import app.serial.mapper.f1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.text.font.FontWeight;

import app.core.dispatch.x0_2;
import app.core.dispatch.y0_2;

import v00.i0_2;

import androidx.compose.ui.layout.MeasurePolicy;

import y2.b3_2;

// Content of the exercise set editor: a name field, two rows of icons, a row of colours and a submit button.
// Both variants lay out the same content and differ only in their remembered lambdas and composable singletons.
public final class IconPickerLambda implements i10.e_2 {
    /**
     * Read once at the start of invoke. 0 selects the first case of the switch, and every other
     * value, negative ones included, falls to the default case. Nothing else in the class reads
     * it.
     */
    public final int variant;
    /**
     * Passed three times to x8_2.c, in all three colour positions, so the text input's colours
     * object is built from a single long. No other part of the layout uses it.
     */
    public final long fieldColor;
    /**
     * Key for the remembered KeyboardActionsHandler. A different instance on a later run makes
     * impl.f report a change, and the handler is built again around the new controller.
     */
    public final b3_2 keyboardController;
    /**
     * Its value is cast to String on every full run. A holder whose value is not a String makes
     * that cast throw ClassCastException. The holder itself also keys the change handler and the
     * submit action.
     */
    public final MutableState nameState;
    /**
     * Used only here: it is one of the four remember keys of the submit action and is passed into
     * SubmitAction. Nothing in the layout calls it directly.
     */
    public final i10.f_2 onSubmit;
    /**
     * Its value is cast to Icon and compared by identity with each Icon in both rows. A null value
     * selects no cell. Any value that is not an Icon makes the cast throw.
     */
    public final MutableState iconState;
    /**
     * Same rule as iconState, but for IconColor: the value is cast before each identity test
     * against a swatch's colour. A null value leaves every swatch unselected.
     */
    public final MutableState colorState;

    /**
     * Stores the seven values exactly as given and checks none of them. A null holder surfaces
     * only later, when invoke calls getValue on it.
     */
    public IconPickerLambda(long fieldColor, b3_2 keyboardController, MutableState nameState, i10.f_2 onSubmit, MutableState iconState, MutableState colorState, int variant) {
        this.variant = variant;
        this.fieldColor = fieldColor;
        this.keyboardController = keyboardController;
        this.nameState = nameState;
        this.onSubmit = onSubmit;
        this.iconState = iconState;
        this.colorState = colorState;
    }

    /**
     * Both arguments are cast without a check: composerArg to j1.p_2 and then to j1.r_2, and
     * changedArg to Integer. A null changedArg therefore throws NullPointerException on unboxing.
     * Every normal return, skipped or full, yields u00.l0_2.a.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A local copy of the field. The switch below branches on this copy and on nothing else.
        int variant = this.variant;
        // Sentinel compared by identity with every result of impl.V() before an object is
        // remembered. A match, or a true key check, makes the code build a new instance and pass
        // it to u0.
        j1.h_2 empty = j1.o_2.a;
        b3_2 keyboardController = this.keyboardController;
        // Every modifier chain in both branches starts again from this value, never from another
        // chain. Rows, field, cells and button therefore do not inherit each other's size or
        // padding.
        x1.q_2 modifier = x1.q_2.a;
        // Used as the shape in every b0.p_2.h fill call, for cells, swatches and the button. Each
        // of those chains has already been clipped by b2.k.c before the fill is applied.
        k1_2 rectangleShape = p0_2.b;
        // The two branches run the same sequence of layout steps. They differ only in the j0 group
        // keys, the integer tags handed to the remembered actions, and the content slots passed to
        // c9_2.a and b9.p_2.h.
        switch (variant) {
            case 0:
                {
                    j1.p_2 composer = (j1.p_2) composerArg;
                    // The unboxed int is used twice. Bit 0 goes to a0, and bits 0 and 1 together
                    // decide shouldRun.
                    int changed = (Integer) changedArg;
                    // When the low two bits of changedArg equal 2 and impl.a0 agrees, nothing is
                    // emitted and impl.d0() skips the whole group. Every emitted group must be
                    // opened and closed inside the execute branch so that skipping stays balanced.
                    boolean shouldRun = (changed & 3) != 2;
                    j1.r_2 impl = (j1.r_2) composer;
                    // Worked values: changed = 2 gives shouldRun false and bit value 0, while
                    // changed = 3 gives shouldRun true and bit value 1. Only the boolean returned
                    // here chooses between the full body and the single impl.d0() call.
                    boolean execute = impl.a0(changed & 1, shouldRun);
                    // Read before the branch. It is tested for null before the column node is
                    // opened, and again before the second row, each second-row cell and the colour
                    // row.
                    j1.d_2 applier = impl.a;
                    if (execute) {
                        // The column chain is built in this order: fraction 1.0 through g2_2.e, a
                        // clip with p0.g_2.c(20), then h0.d_2.u with 16. Reordering these calls
                        // changes the chain that m20.b_2.s receives.
                        x1.t_2 fullWidth = g2_2.e(modifier, 1.0F);
                        x1.t_2 clipped = b2.k.c(fullWidth, p0.g_2.c(20));
                        float outerPadding = 16;
                        x1.t_2 padded = h0.d_2.u(clipped, outerPadding);
                        x1.f_2.a.getClass();
                        x1.h_2.a_2 horizontalAlignment = x1.c_2.o;
                        // The column policy comes from h0.j_2.c, the alignment x1.c_2.o and the
                        // int 48. It is computed before the node opens because the first write
                        // after opening stores it.
                        w_2 columnPolicy = h0.v_2.a(h0.j_2.c, horizontalAlignment, impl, 48);
                        // Hashed from impl.T before n0 runs. The resulting int is written through
                        // setKeyHash right after the policy and the locals.
                        int keyHash = Long.hashCode(impl.T);
                        CompositionLocalMap locals = impl.l();
                        // m20.b_2.s receives the composer and the padded chain. Its result, not
                        // the raw chain, is what setModifier writes as the last step for this
                        // node.
                        x1.t_2 materialized = m20.b_2.s(impl, padded);
                        x2.j_2.cq.getClass();
                        // The same factory object is reused for the first icon row node further
                        // down. Later rows and cells fetch x2.i_2.b again into their own locals.
                        x2.h_2 nodeFactory = x2.i_2.b;
                        // The applier must be present before any node is started. If it is
                        // missing, j1.t_2.r() is called and the method ends by throwing; no node
                        // is started after that point.
                        if (applier == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        // While impl.S is set, a new node is created from nodeFactory; otherwise
                        // the existing node is reused. The following B/q/x calls then write
                        // policy, locals, key hash and modifier into that node, in that order.
                        impl.n0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.x0();
                        }
                        // Setters g, f, j, k and d are kept in locals here so the first icon row
                        // can reuse them. The second row, the colour row and every cell read the
                        // x2.i_2 fields directly.
                        x2.g_2 setPolicy = x2.i_2.g;
                        j1.t_2.B(setPolicy, impl, columnPolicy);
                        x2.g_2 setLocals = x2.i_2.f;
                        j1.t_2.B(setLocals, impl, locals);
                        Integer keyHashValue = keyHash;
                        x2.g_2 setKeyHash = x2.i_2.j;
                        j1.t_2.q(impl, keyHashValue, setKeyHash);
                        x2.d_2 setChildren = x2.i_2.k;
                        // Unlike B and q, x is called with only the composer and the k setter. No
                        // value travels with it.
                        j1.t_2.x(impl, setChildren);
                        x2.g_2 setModifier = x2.i_2.d;
                        j1.t_2.B(setModifier, impl, materialized);
                        // The text input is also full width. The chain then goes through h0.d_2.w
                        // with 8, 0.0F and the int 2, and no clip or fill is added.
                        x1.t_2 fieldWidth = g2_2.e(modifier, 1.0F);
                        float rowSpacing = 8;
                        x1.t_2 fieldModifier = h0.d_2.w(fieldWidth, rowSpacing, 0.0F, 2);
                        MutableState nameState = this.nameState;
                        // The cast needs a String. A null value passes the cast and reaches c9_2.a
                        // unchanged.
                        String name = (String) nameState.getValue();
                        // Only the long at bodyMedium.a.b is taken from the theme typography.
                        // Colour comes from onSurface, and the weight is fixed to FontWeight.f, so
                        // no other bodyMedium fields reach the new style.
                        long fontSize = ((RalviLinTypography) impl.j(AppTypography.typography)).bodyMedium.a.b;
                        long textColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).onSurface;
                        FontWeight.d.getClass();
                        FontWeight fontWeight = FontWeight.f;
                        // Colour, size and weight fill the first three positions. Every later
                        // argument is null, zero or 0L, followed by the int 16777208 and a final
                        // null.
                        f1_2 textStyle = new f1_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                        long fieldColor = this.fieldColor;
                        // The same fieldColor appears in all three colour arguments, so no part of
                        // the input's colour scheme differs from another.
                        r8_2 fieldColors = x8_2.c(fieldColor, fieldColor, fieldColor, impl);
                        n3.n_2.b.getClass();
                        // The int from n3.n_2.j sits fourth in y0_2. The other arguments are zeros
                        // and nulls, with 119 at the end.
                        int imeAction = n3.n_2.j;
                        y0_2 keyboardOptions = new y0_2(0, null, 0, imeAction, null, null, null, 119, null);
                        // This pattern recurs for every remembered value: it is rebuilt only when
                        // a key reports a change or the slot still holds the empty sentinel, and
                        // the new instance is stored with u0. Otherwise the previous instance is
                        // reused across recompositions.
                        boolean controllerChanged = impl.f(keyboardController);
                        // V() is called even when controllerChanged is already true. That read
                        // happens on every run, whichever way the key check turns out.
                        Object onDone = impl.V();
                        if (controllerChanged || onDone == empty) {
                            // The trailing integer tag separates this handler from its twin in the
                            // default branch (tag 1). Both are keyed only on keyboardController.
                            onDone = new KeyboardActionsHandler(keyboardController, 0);
                            impl.u0(onDone);
                        }
                        // Cast to i10.c_2 and placed first in x0_2. The other five action
                        // positions are null, with 62 after them.
                        i10.c_2 onDoneAction = (i10.c_2) onDone;
                        x0_2 keyboardActions = new x0_2(onDoneAction, null, null, null, null, null, 62, null);
                        // Keyed on the nameState holder itself, not on the string read from it. A
                        // new value in the same holder does not rebuild the change handler.
                        boolean nameChanged = impl.f(nameState);
                        Object onNameChange = impl.V();
                        if (nameChanged || onNameChange == empty) {
                            onNameChange = new y2_2(nameState, 2);
                            impl.u0(onNameChange);
                        }
                        i10.c_2 onValueChange = (i10.c_2) onNameChange;
                        Typography.INSTANCE.getClass();
                        // The two flag words and the mask describe which arguments are supplied or
                        // defaulted. They must stay consistent with the argument list if any
                        // parameter is added or removed.
                        c9_2.a(name, onValueChange, fieldModifier, false, textStyle, Typography.display, null, keyboardOptions, keyboardActions, 0, 0, null, fieldColors, impl, 1573248, 196608,
                                4095896);
                        // z8_2.p receives modifier twice, plus the 16 gap, the composer and 1.0F.
                        // Its result starts the first icon row chain before h0.d_2.u adds 4.
                        x1.t_2 iconRowTop = z8_2.p(modifier, outerPadding, impl, modifier, 1.0F);
                        float rowPadding = 4;
                        x1.t_2 iconRowModifier = h0.d_2.u(iconRowTop, rowPadding);
                        // The row policy uses h0.j_2.f, x1.c_2.l and 54, while the column used
                        // h0.j_2.c, x1.c_2.o and 48. Rows and column are therefore laid out by
                        // different policies.
                        c2_2 rowPolicy = b2_2.a(h0.j_2.f, x1.c_2.l, impl, 54);
                        int rowKeyHash = Long.hashCode(impl.T);
                        CompositionLocalMap rowLocals = impl.l();
                        x1.t_2 rowMaterialized = m20.b_2.s(impl, iconRowModifier);
                        // The row node opens while the column is still open. The column's q(true)
                        // runs only after the spacer at the end of the body.
                        impl.n0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.x0();
                        }
                        j1.t_2.B(setPolicy, impl, rowPolicy);
                        j1.t_2.B(setLocals, impl, rowLocals);
                        // Does the same key-hash and children writes as the column above, folded
                        // into one helper call.
                        tq_2.x(rowKeyHash, impl, setKeyHash, impl, setChildren);
                        j1.t_2.B(setModifier, impl, rowMaterialized);
                        // The group keys passed to j0 are fixed per call site and differ between
                        // the branches. Changing or reusing one would make stored slots match the
                        // wrong group.
                        impl.j0(1550180004);
                        // The loop variable iconState is assigned on every pass, including the
                        // final pass that breaks. It is therefore set after the loop and is reused
                        // by the second row, the colour row and the submit key.
                        Iterator iconIterator = v00.w_2.Q(Icon.entries.toArray(new Icon[0])).iterator();
                        MutableState iconState;
                        while (true) {
                            boolean hasNext = iconIterator.hasNext();
                            // The field is final, so every pass stores the same holder. Only the
                            // loop structure makes the variable definitely assigned after the
                            // break.
                            iconState = this.iconState;
                            if (!hasNext) {
                                break;
                            }
                            Icon icon = (Icon) iconIterator.next();
                            // Size comes from the dimension resource icon_size_small, read through
                            // b9.p_2.n on every pass. Icon cells in both rows and the colour
                            // swatches all use this same resource.
                            x1.t_2 iconSize = g2_2.m(modifier, b9.p_2.n(R.dimen.icon_size_small, impl));
                            float borderWidth = 1;
                            long borderColor;
                            // Identity comparison is enough here because Icon values are enum
                            // constants. Exactly one icon (or none, if the state holds something
                            // else) gets the primary border.
                            if (icon == (Icon) iconState.getValue()) {
                                // Both arms open and close their own group, so the slot layout is
                                // the same whichever arm runs. The else arm closes before reading
                                // the colour, which reads no composition state.
                                impl.j0(811241314);
                                borderColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(811349969);
                                impl.q(false);
                                d0_2.b.getClass();
                                borderColor = d0_2.k;
                            }
                            // One circle shape serves both for the border in b0.p_2.k and for the
                            // clip in b2.k.c that wraps it.
                            p0.f_2 circle = p0.g_2.a;
                            x1.t_2 bordered = b2.k.c(b0.p_2.k(iconSize, borderWidth, borderColor, circle), circle);
                            long backgroundColor;
                            // The background and the unselected tint below use the same two
                            // colours swapped (c/g against g/c). An unselected icon therefore
                            // always contrasts with its circle.
                            if (b0.p_2.p(impl)) {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.c;
                            } else {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.g;
                            }
                            x1.t_2 withBackground = b0.p_2.h(bordered, backgroundColor, rectangleShape);
                            // The same identity test as the border choice, run again because that
                            // earlier result was not kept. Here it supplies the selected flag for
                            // o0.c_2.b.
                            boolean selected = icon == (Icon) iconState.getValue();
                            f3.n_2.b.getClass();
                            // Built from the int f3.n_2.e. Every icon cell and every swatch in
                            // both branches gets a role built the same way.
                            int roleValue = f3.n_2.e;
                            f3.n_2 role = new f3.n_2(roleValue);
                            // A non-short-circuit | is used so that both impl.f and impl.d run on
                            // every pass. A || would skip the ordinal comparison whenever the
                            // state changed, and the recorded slots would drift out of step.
                            boolean iconChanged = impl.f(iconState) | impl.d(icon.ordinal());
                            Object onSelect = impl.V();
                            if (iconChanged || onSelect == empty) {
                                // Keyed on the state holder and the icon ordinal, so each icon
                                // keeps its own remembered select action.
                                onSelect = new IconSelectAction(icon, iconState, 0);
                                impl.u0(onSelect);
                            }
                            // o0.c_2.b receives the filled chain, the selected flag, the role and
                            // the remembered action cast to i10.a_2. Its result becomes the box
                            // modifier for this cell.
                            x1.t_2 selectable = o0.c_2.b(withBackground, selected, role, (i10.a_2) onSelect);
                            x1.f_2.a.getClass();
                            // A policy is built for each cell from x1.c_2.f and false. It is
                            // written into the box node in the same order the column used.
                            MeasurePolicy boxPolicy = h0.p_2.d(x1.c_2.f, false);
                            int boxKeyHash = Long.hashCode(impl.T);
                            CompositionLocalMap boxLocals = impl.l();
                            x1.t_2 boxMaterialized = m20.b_2.s(impl, selectable);
                            x2.j_2.cq.getClass();
                            x2.h_2 boxFactory = x2.i_2.b;
                            // No applier check comes first in this row. The box opened here stays
                            // open until the q(true) after o3_2.b.
                            impl.n0();
                            if (impl.S) {
                                impl.k(boxFactory);
                            } else {
                                impl.x0();
                            }
                            // Same write order as the column and the rows: policy, locals, key
                            // hash, children, then modifier.
                            j1.t_2.B(x2.i_2.g, impl, boxPolicy);
                            j1.t_2.B(x2.i_2.f, impl, boxLocals);
                            j1.t_2.q(impl, boxKeyHash, x2.i_2.j);
                            j1.t_2.x(impl, x2.i_2.k);
                            j1.t_2.B(x2.i_2.d, impl, boxMaterialized);
                            e0_2 iconModifier = g2_2.c;
                            // The vector and the description are both derived per icon.
                            // TrainingIconVector(icon) supplies the image and
                            // exercise_set_icon_option supplies the text.
                            k2.d_2 vector = ExerciseScreensKt.TrainingIconVector(icon);
                            // The description argument is one-based, for example ordinal 0 is
                            // shown as 1 and ordinal 5 as 6.
                            String description = f0_2.b0(R.string.exercise_set_icon_option, new Object[]{icon.ordinal() + 1}, impl);
                            long tint;
                            // The operands are in the opposite order to the border test, state
                            // first. Identity comparison is symmetric, so the outcome matches the
                            // border choice.
                            if ((Icon) iconState.getValue() == icon) {
                                impl.j0(-1563636254);
                                tint = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(-1563534357);
                                if (b0.p_2.p(impl)) {
                                    d0_2.b.getClass();
                                    tint = d0_2.g;
                                } else {
                                    d0_2.b.getClass();
                                    tint = d0_2.c;
                                }
                                impl.q(false);
                            }
                            // This closes the box node opened for this icon. One q(true) must
                            // follow each n0 within the loop body.
                            o3_2.b(vector, description, iconModifier, tint, impl, 384, 0);
                            impl.q(true);
                        }
                        // The q(false) closes the group opened by j0 before the loop; the q(true)
                        // then closes the row node.
                        impl.q(false);
                        impl.q(true);
                        // The second row is spaced from the first by rowSpacing (8) rather than
                        // outerPadding (16), which keeps the two icon rows visually grouped.
                        x1.t_2 secondRowModifier = h0.d_2.u(z8_2.p(modifier, rowSpacing, impl, modifier, 1.0F), rowPadding);
                        h0.f_2 secondRowArrangement = h0.j_2.f;
                        x1.f_2.a.getClass();
                        c2_2 secondRowPolicy = b2_2.a(secondRowArrangement, x1.c_2.l, impl, 54);
                        int secondRowKeyHash = Long.hashCode(impl.T);
                        CompositionLocalMap secondRowLocals = impl.l();
                        x1.t_2 secondRowMaterialized = m20.b_2.s(impl, secondRowModifier);
                        x2.j_2.cq.getClass();
                        x2.h_2 secondRowFactory = x2.i_2.b;
                        // From here on every node open in this branch, for the rows and for the
                        // second-row cells, comes after this applier check.
                        if (applier == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        impl.n0();
                        if (impl.S) {
                            impl.k(secondRowFactory);
                        } else {
                            impl.x0();
                        }
                        j1.t_2.B(x2.i_2.g, impl, secondRowPolicy);
                        j1.t_2.B(x2.i_2.f, impl, secondRowLocals);
                        j1.t_2.q(impl, secondRowKeyHash, x2.i_2.j);
                        j1.t_2.x(impl, x2.i_2.k);
                        j1.t_2.B(x2.i_2.d, impl, secondRowMaterialized);
                        // Group key for the second row's cells. It is closed by the q(false) that
                        // follows the for-each, before the row's q(true).
                        impl.j0(759860300);
                        // This loop repeats the first-row cell logic over the list returned by
                        // i0_2.K(Icon.entries, 6). Each cell keeps its own group keys and uses
                        // IconSelectAction tag 1.
                        for (Icon icon : (List<Icon>) i0_2.K(Icon.entries, 6)) {
                            x1.t_2 iconSize = g2_2.m(modifier, b9.p_2.n(R.dimen.icon_size_small, impl));
                            float borderWidth = 1;
                            long borderColor;
                            // A selected icon gets the primary border and tint; every other icon
                            // gets d0_2.k as its border.
                            if (icon == (Icon) iconState.getValue()) {
                                impl.j0(2081119851);
                                borderColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(2081228506);
                                impl.q(false);
                                d0_2.b.getClass();
                                borderColor = d0_2.k;
                            }
                            p0.f_2 circle = p0.g_2.a;
                            x1.t_2 bordered = b2.k.c(b0.p_2.k(iconSize, borderWidth, borderColor, circle), circle);
                            long backgroundColor;
                            if (b0.p_2.p(impl)) {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.c;
                            } else {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.g;
                            }
                            x1.t_2 withBackground = b0.p_2.h(bordered, backgroundColor, rectangleShape);
                            boolean selected = icon == (Icon) iconState.getValue();
                            f3.n_2.b.getClass();
                            int roleValue = f3.n_2.e;
                            f3.n_2 role = new f3.n_2(roleValue);
                            // This loop is a typed for-each and never reassigns iconState. The
                            // holder left over from the first row's while loop is used here.
                            boolean iconChanged = impl.f(iconState) | impl.d(icon.ordinal());
                            Object onSelect = impl.V();
                            if (iconChanged || onSelect == empty) {
                                // Same arguments as in the first row except the tag, which is 1
                                // here and 0 there.
                                onSelect = new IconSelectAction(icon, iconState, 1);
                                impl.u0(onSelect);
                            }
                            x1.t_2 selectable = o0.c_2.b(withBackground, selected, role, (i10.a_2) onSelect);
                            x1.f_2.a.getClass();
                            MeasurePolicy boxPolicy = h0.p_2.d(x1.c_2.f, false);
                            int boxKeyHash = Long.hashCode(impl.T);
                            CompositionLocalMap boxLocals = impl.l();
                            x1.t_2 boxMaterialized = m20.b_2.s(impl, selectable);
                            x2.j_2.cq.getClass();
                            x2.h_2 boxFactory = x2.i_2.b;
                            // Checked on every pass, before this cell's box node is opened.
                            if (applier == null) {
                                j1.t_2.r();
                                throw null;
                            }
                            impl.n0();
                            if (impl.S) {
                                impl.k(boxFactory);
                            } else {
                                impl.x0();
                            }
                            j1.t_2.B(x2.i_2.g, impl, boxPolicy);
                            j1.t_2.B(x2.i_2.f, impl, boxLocals);
                            j1.t_2.q(impl, boxKeyHash, x2.i_2.j);
                            j1.t_2.x(impl, x2.i_2.k);
                            j1.t_2.B(x2.i_2.d, impl, boxMaterialized);
                            e0_2 iconModifier = g2_2.c;
                            k2.d_2 vector = ExerciseScreensKt.TrainingIconVector(icon);
                            String description = f0_2.b0(R.string.exercise_set_icon_option, new Object[]{icon.ordinal() + 1}, impl);
                            long tint;
                            if ((Icon) iconState.getValue() == icon) {
                                // These keys differ from the first row's tint keys, so the two
                                // rows never share a group key for the same kind of step.
                                impl.j0(454521099);
                                tint = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(454622996);
                                if (b0.p_2.p(impl)) {
                                    d0_2.b.getClass();
                                    tint = d0_2.g;
                                } else {
                                    d0_2.b.getClass();
                                    tint = d0_2.c;
                                }
                                impl.q(false);
                            }
                            o3_2.b(vector, description, iconModifier, tint, impl, 384, 0);
                            impl.q(true);
                        }
                        // Closes the second row's cell group first, then the second row node. This
                        // mirrors the first row.
                        impl.q(false);
                        impl.q(true);
                        // The colour row returns to the 16 gap above it and uses 4 of row padding,
                        // like the first icon row.
                        x1.t_2 colorRowModifier = h0.d_2.u(z8_2.p(modifier, outerPadding, impl, modifier, 1.0F), rowPadding);
                        h0.f_2 colorRowArrangement = h0.j_2.f;
                        x1.f_2.a.getClass();
                        c2_2 colorRowPolicy = b2_2.a(colorRowArrangement, x1.c_2.l, impl, 54);
                        int colorRowKeyHash = Long.hashCode(impl.T);
                        CompositionLocalMap colorRowLocals = impl.l();
                        x1.t_2 colorRowMaterialized = m20.b_2.s(impl, colorRowModifier);
                        x2.j_2.cq.getClass();
                        x2.h_2 colorRowFactory = x2.i_2.b;
                        if (applier == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        impl.n0();
                        if (impl.S) {
                            impl.k(colorRowFactory);
                        } else {
                            impl.x0();
                        }
                        j1.t_2.B(x2.i_2.g, impl, colorRowPolicy);
                        j1.t_2.B(x2.i_2.f, impl, colorRowLocals);
                        j1.t_2.q(impl, colorRowKeyHash, x2.i_2.j);
                        j1.t_2.x(impl, x2.i_2.k);
                        j1.t_2.B(x2.i_2.d, impl, colorRowMaterialized);
                        // Group key for the swatch cells. It is closed by the q(false) after the
                        // while loop.
                        impl.j0(248847498);
                        // Like iconState, colorState is assigned inside the loop so that it is
                        // available to the submit action after the loop ends.
                        Iterator<Object> colorIterator = IconColor.entries.iterator();
                        MutableState colorState;
                        while (true) {
                            boolean hasNext = colorIterator.hasNext();
                            colorState = this.colorState;
                            if (!hasNext) {
                                break;
                            }
                            // The raw Object from the iterator is cast to IconColor. An element of
                            // any other type would throw here.
                            IconColor color = (IconColor) colorIterator.next();
                            // The label is resolved per colour and is used only for the semantics
                            // lambda below; the swatch itself shows no text.
                            String label = f0_2.a0(ExerciseScreensKt.TelleTiaLabelRes(color), impl);
                            x1.t_2 swatchSize = g2_2.m(modifier, b9.p_2.n(R.dimen.icon_size_small, impl));
                            // Swatches use a 2-unit border, against 1 for the icons, and are
                            // filled with the colour itself rather than a neutral background.
                            float swatchBorderWidth = 2;
                            long swatchBorderColor;
                            // Same border rule as the icon cells: primary when this colour is the
                            // held value, d0_2.k for every other swatch.
                            if (color == (IconColor) colorState.getValue()) {
                                impl.j0(-875285750);
                                swatchBorderColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(-875177095);
                                impl.q(false);
                                d0_2.b.getClass();
                                swatchBorderColor = d0_2.k;
                            }
                            p0.f_2 swatchShape = p0.g_2.a;
                            // Chain order is size, a 2-unit border, a clip to the circle, then a
                            // fill with TelleTiaColor(color). The fill therefore comes after the
                            // clip, as it does in the icon cells.
                            x1.t_2 swatch = b0.p_2.h(b2.k.c(b0.p_2.k(swatchSize, swatchBorderWidth, swatchBorderColor, swatchShape), swatchShape), ExerciseScreensKt.TelleTiaColor(color), rectangleShape);
                            boolean selected = color == (IconColor) colorState.getValue();
                            f3.n_2.b.getClass();
                            int roleValue = f3.n_2.e;
                            f3.n_2 role = new f3.n_2(roleValue);
                            // Uses the same non-short-circuit | as the icon rows, so both slot
                            // comparisons always run.
                            boolean colorChanged = impl.f(colorState) | impl.d(color.ordinal());
                            Object onSelect = impl.V();
                            if (colorChanged || onSelect == empty) {
                                // Tag 0 in this branch. The default branch passes 1 with the same
                                // two other arguments.
                                onSelect = new ColorSelectAction(color, colorState, 0);
                                impl.u0(onSelect);
                            }
                            // The selectable chain is wrapped once more by x_2.b, with false and
                            // the remembered semantics, before it reaches h0.p_2.a.
                            x1.t_2 selectable = o0.c_2.b(swatch, selected, role, (i10.a_2) onSelect);
                            // Keyed on the label string, so the semantics block is rebuilt when
                            // the resolved text changes, for example after a locale switch.
                            boolean labelChanged = impl.f(label);
                            Object semantics = impl.V();
                            if (labelChanged || semantics == empty) {
                                semantics = new e1_2(label, 11);
                                impl.u0(semantics);
                            }
                            // No children are passed, so this box only draws the swatch and
                            // carries the semantics.
                            h0.p_2.a(x_2.b(selectable, false, (i10.c_2) semantics), impl, 0);
                        }
                        // Closes the swatch group and then the colour row node. The column stays
                        // open for the button and the spacer.
                        impl.q(false);
                        impl.q(true);
                        // The button has 16 above it, 8 of horizontal padding and rounded corners
                        // of 25; its fill is the theme primary colour.
                        x1.t_2 buttonBase = b2.k.c(h0.d_2.w(z8_2.p(modifier, outerPadding, impl, modifier, 1.0F), rowSpacing, 0.0F, 2), p0.g_2.b(25));
                        // The fill with the theme primary colour comes after the clip with
                        // p0.g_2.b(25). The rectangleShape passed here therefore does not replace
                        // the rounded clip.
                        x1.t_2 buttonModifier = b0.p_2.h(buttonBase, ((RalviLinColors) impl.j(ColorTokens.shapes)).primary, rectangleShape);
                        i10.f_2 onSubmit = this.onSubmit;
                        // All four inputs are checked with | so that each comparison is recorded.
                        // The action is rebuilt if any of the callback or the three state holders
                        // changes identity.
                        boolean submitChanged = impl.f(onSubmit) | impl.f(nameState) | impl.f(iconState) | impl.f(colorState);
                        Object submit = impl.V();
                        if (submitChanged || submit == empty) {
                            // The submit action captures the holders, not their current values.
                            submit = new SubmitAction(onSubmit, nameState, iconState, colorState, 0);
                            impl.u0(submit);
                        }
                        // Cast to i10.a_2, the same type the cell actions use, and passed as the
                        // first argument of b9.p_2.h.
                        i10.a_2 submitAction = (i10.a_2) submit;
                        Typography.INSTANCE.getClass();
                        // The first two integers are flag words for supplied and defaulted
                        // arguments; they must match the argument list.
                        b9.p_2.h(submitAction, buttonModifier, false, null, null, null, Typography.display2, impl, 805306368, 508);
                        // A 24-unit spacer at the bottom of the column, emitted before the column
                        // node is closed.
                        h0.d_2.f(impl, g2_2.g(modifier, 24));
                        // This closes the outer column opened before the name field.
                        impl.q(true);
                    } else {
                        // Taken when a0 returns false. On this path no n0, j0 or q call is made;
                        // only impl.d0() runs before the return.
                        impl.d0();
                    }
                    // Both the skipped path and the executed path return the same unit instance.
                    return u00.l0_2.a;
                }
            // Any variant other than 0 takes this branch.
            default:
                {
                    // Both arguments are decoded exactly as in variant 0. Here bit 0 is stored in
                    // skipBit before it is passed to a0.
                    j1.p_2 composer = (j1.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    // Worked value: changed = 6 gives 6 & 3 = 2, so shouldRun is false, and 6 & 1
                    // = 0 for skipBit.
                    int skipBit = changed & 1;
                    j1.r_2 impl = (j1.r_2) composer;
                    boolean execute = impl.a0(skipBit, shouldRun);
                    // Null-checked at the same points as in variant 0: before the column, the
                    // second row, each second-row cell and the colour row.
                    j1.d_2 applier = impl.a;
                    if (execute) {
                        // From here the steps match variant 0 one for one. Any change to sizes,
                        // paddings, colours or the order of node writes has to be made in both
                        // branches, or the two variants will lay out differently.
                        x1.t_2 fullWidth = g2_2.e(modifier, 1.0F);
                        x1.t_2 clipped = b2.k.c(fullWidth, p0.g_2.c(20));
                        float outerPadding = 16;
                        x1.t_2 padded = h0.d_2.u(clipped, outerPadding);
                        x1.f_2.a.getClass();
                        x1.h_2.a_2 horizontalAlignment = x1.c_2.o;
                        w_2 columnPolicy = h0.v_2.a(h0.j_2.c, horizontalAlignment, impl, 48);
                        int keyHash = Long.hashCode(impl.T);
                        CompositionLocalMap locals = impl.l();
                        x1.t_2 materialized = m20.b_2.s(impl, padded);
                        x2.j_2.cq.getClass();
                        x2.h_2 nodeFactory = x2.i_2.b;
                        if (applier == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        impl.n0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.x0();
                        }
                        x2.g_2 setPolicy = x2.i_2.g;
                        j1.t_2.B(setPolicy, impl, columnPolicy);
                        x2.g_2 setLocals = x2.i_2.f;
                        j1.t_2.B(setLocals, impl, locals);
                        Integer keyHashValue = keyHash;
                        x2.g_2 setKeyHash = x2.i_2.j;
                        j1.t_2.q(impl, keyHashValue, setKeyHash);
                        x2.d_2 setChildren = x2.i_2.k;
                        j1.t_2.x(impl, setChildren);
                        x2.g_2 setModifier = x2.i_2.d;
                        j1.t_2.B(setModifier, impl, materialized);
                        x1.t_2 fieldWidth = g2_2.e(modifier, 1.0F);
                        float rowSpacing = 8;
                        x1.t_2 fieldModifier = h0.d_2.w(fieldWidth, rowSpacing, 0.0F, 2);
                        MutableState nameState = this.nameState;
                        String name = (String) nameState.getValue();
                        // Font size, text colour and weight are resolved from the same typography
                        // and colour locals as in variant 0.
                        long fontSize = ((RalviLinTypography) impl.j(AppTypography.typography)).bodyMedium.a.b;
                        long textColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).onSurface;
                        FontWeight.d.getClass();
                        FontWeight fontWeight = FontWeight.f;
                        f1_2 textStyle = new f1_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                        long fieldColor = this.fieldColor;
                        r8_2 fieldColors = x8_2.c(fieldColor, fieldColor, fieldColor, impl);
                        n3.n_2.b.getClass();
                        int imeAction = n3.n_2.j;
                        y0_2 keyboardOptions = new y0_2(0, null, 0, imeAction, null, null, null, 119, null);
                        boolean controllerChanged = impl.f(keyboardController);
                        Object onDone = impl.V();
                        if (controllerChanged || onDone == empty) {
                            // Tag 1 selects the other form of the shared handler class; the keying
                            // matches the variant 0 branch.
                            onDone = new KeyboardActionsHandler(keyboardController, 1);
                            impl.u0(onDone);
                        }
                        i10.c_2 onDoneAction = (i10.c_2) onDone;
                        x0_2 keyboardActions = new x0_2(onDoneAction, null, null, null, null, null, 62, null);
                        boolean nameChanged = impl.f(nameState);
                        Object onNameChange = impl.V();
                        if (nameChanged || onNameChange == empty) {
                            // The tag differs from variant 0 (15 against 2); keying is still on
                            // nameState alone.
                            onNameChange = new y2_2(nameState, 15);
                            impl.u0(onNameChange);
                        }
                        i10.c_2 onValueChange = (i10.c_2) onNameChange;
                        ComposableSingletons.INSTANCE.getClass();
                        // The content slot is ComposableSingletons.lambda4 here, where variant 0
                        // uses Typography.display. The flag words are unchanged.
                        c9_2.a(name, onValueChange, fieldModifier, false, textStyle, ComposableSingletons.lambda4, null, keyboardOptions, keyboardActions, 0, 0, null, fieldColors, impl, 1573248,
                                196608, 4095896);
                        // Same 16 gap, 4 row padding, arrangement, alignment and flag 54 as the
                        // first icon row of variant 0.
                        x1.t_2 iconRowTop = z8_2.p(modifier, outerPadding, impl, modifier, 1.0F);
                        float rowPadding = 4;
                        x1.t_2 iconRowModifier = h0.d_2.u(iconRowTop, rowPadding);
                        c2_2 rowPolicy = b2_2.a(h0.j_2.f, x1.c_2.l, impl, 54);
                        int rowKeyHash = Long.hashCode(impl.T);
                        CompositionLocalMap rowLocals = impl.l();
                        x1.t_2 rowMaterialized = m20.b_2.s(impl, iconRowModifier);
                        // Opened with nodeFactory, the factory fetched for the column. As in
                        // variant 0, no applier check precedes this row.
                        impl.n0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.x0();
                        }
                        j1.t_2.B(setPolicy, impl, rowPolicy);
                        j1.t_2.B(setLocals, impl, rowLocals);
                        tq_2.x(rowKeyHash, impl, setKeyHash, impl, setChildren);
                        j1.t_2.B(setModifier, impl, rowMaterialized);
                        // Group key for this branch's first-row cells. It is closed by the
                        // q(false) after the while loop.
                        impl.j0(1755040472);
                        // The iteration source and order are the same as in variant 0's first row,
                        // so cells appear in the same sequence in both branches.
                        Iterator iconIterator = v00.w_2.Q(Icon.entries.toArray(new Icon[0])).iterator();
                        MutableState iconState;
                        while (true) {
                            boolean hasNext = iconIterator.hasNext();
                            iconState = this.iconState;
                            if (!hasNext) {
                                break;
                            }
                            Icon icon = (Icon) iconIterator.next();
                            x1.t_2 iconSize = g2_2.m(modifier, b9.p_2.n(R.dimen.icon_size_small, impl));
                            float borderWidth = 1;
                            long borderColor;
                            if (icon == (Icon) iconState.getValue()) {
                                // Every j0 key in this branch differs from the corresponding key
                                // in variant 0.
                                impl.j0(-1428018770);
                                borderColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(-1427910115);
                                impl.q(false);
                                d0_2.b.getClass();
                                borderColor = d0_2.k;
                            }
                            p0.f_2 circle = p0.g_2.a;
                            x1.t_2 bordered = b2.k.c(b0.p_2.k(iconSize, borderWidth, borderColor, circle), circle);
                            long backgroundColor;
                            // The fill is d0_2.c when b0.p_2.p(impl) is true and d0_2.g otherwise.
                            // The unselected tint further down pairs these the other way round.
                            if (b0.p_2.p(impl)) {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.c;
                            } else {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.g;
                            }
                            x1.t_2 withBackground = b0.p_2.h(bordered, backgroundColor, rectangleShape);
                            boolean selected = icon == (Icon) iconState.getValue();
                            f3.n_2.b.getClass();
                            int roleValue = f3.n_2.e;
                            f3.n_2 role = new f3.n_2(roleValue);
                            // Both calls run on every pass. For an icon with ordinal 3, impl.d
                            // receives 3 whatever impl.f returned for the holder.
                            boolean iconChanged = impl.f(iconState) | impl.d(icon.ordinal());
                            Object onSelect = impl.V();
                            if (iconChanged || onSelect == empty) {
                                // Tags 2 and 3 for this branch's two icon rows keep the remembered
                                // actions distinct from variant 0's tags 0 and 1.
                                onSelect = new IconSelectAction(icon, iconState, 2);
                                impl.u0(onSelect);
                            }
                            x1.t_2 selectable = o0.c_2.b(withBackground, selected, role, (i10.a_2) onSelect);
                            x1.f_2.a.getClass();
                            MeasurePolicy boxPolicy = h0.p_2.d(x1.c_2.f, false);
                            int boxKeyHash = Long.hashCode(impl.T);
                            CompositionLocalMap boxLocals = impl.l();
                            x1.t_2 boxMaterialized = m20.b_2.s(impl, selectable);
                            x2.j_2.cq.getClass();
                            x2.h_2 boxFactory = x2.i_2.b;
                            // No applier check here either, matching the first-row cells of
                            // variant 0.
                            impl.n0();
                            if (impl.S) {
                                impl.k(boxFactory);
                            } else {
                                impl.x0();
                            }
                            j1.t_2.B(x2.i_2.g, impl, boxPolicy);
                            j1.t_2.B(x2.i_2.f, impl, boxLocals);
                            j1.t_2.q(impl, boxKeyHash, x2.i_2.j);
                            j1.t_2.x(impl, x2.i_2.k);
                            j1.t_2.B(x2.i_2.d, impl, boxMaterialized);
                            e0_2 iconModifier = g2_2.c;
                            // The vector and the description resource are the same as in variant
                            // 0, so both branches label the cells identically; ordinal 2, for
                            // example, is formatted as 3.
                            k2.d_2 vector = ExerciseScreensKt.TrainingIconVector(icon);
                            String description = f0_2.b0(R.string.exercise_set_icon_option, new Object[]{icon.ordinal() + 1}, impl);
                            long tint;
                            if ((Icon) iconState.getValue() == icon) {
                                impl.j0(-1232528338);
                                tint = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(-1232426441);
                                if (b0.p_2.p(impl)) {
                                    d0_2.b.getClass();
                                    tint = d0_2.g;
                                } else {
                                    d0_2.b.getClass();
                                    tint = d0_2.c;
                                }
                                impl.q(false);
                            }
                            // The vector call is the only child emitted inside this box before its
                            // q(true).
                            o3_2.b(vector, description, iconModifier, tint, impl, 384, 0);
                            impl.q(true);
                        }
                        // Closes this row's cell group and then the row node, in that order.
                        impl.q(false);
                        impl.q(true);
                        // The second row sits 8 below the first, with 4 of row padding, as in
                        // variant 0.
                        x1.t_2 secondRowModifier = h0.d_2.u(z8_2.p(modifier, rowSpacing, impl, modifier, 1.0F), rowPadding);
                        h0.f_2 secondRowArrangement = h0.j_2.f;
                        x1.f_2.a.getClass();
                        c2_2 secondRowPolicy = b2_2.a(secondRowArrangement, x1.c_2.l, impl, 54);
                        int secondRowKeyHash = Long.hashCode(impl.T);
                        CompositionLocalMap secondRowLocals = impl.l();
                        x1.t_2 secondRowMaterialized = m20.b_2.s(impl, secondRowModifier);
                        x2.j_2.cq.getClass();
                        x2.h_2 secondRowFactory = x2.i_2.b;
                        if (applier == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        impl.n0();
                        if (impl.S) {
                            impl.k(secondRowFactory);
                        } else {
                            impl.x0();
                        }
                        j1.t_2.B(x2.i_2.g, impl, secondRowPolicy);
                        j1.t_2.B(x2.i_2.f, impl, secondRowLocals);
                        j1.t_2.q(impl, secondRowKeyHash, x2.i_2.j);
                        j1.t_2.x(impl, x2.i_2.k);
                        j1.t_2.B(x2.i_2.d, impl, secondRowMaterialized);
                        impl.j0(-1217084160);
                        // As in variant 0, this for-each leaves iconState as the first loop
                        // assigned it.
                        for (Icon icon : (List<Icon>) i0_2.K(Icon.entries, 6)) {
                            x1.t_2 iconSize = g2_2.m(modifier, b9.p_2.n(R.dimen.icon_size_small, impl));
                            float borderWidth = 1;
                            long borderColor;
                            if (icon == (Icon) iconState.getValue()) {
                                impl.j0(925383735);
                                borderColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(925492390);
                                impl.q(false);
                                d0_2.b.getClass();
                                borderColor = d0_2.k;
                            }
                            p0.f_2 circle = p0.g_2.a;
                            x1.t_2 bordered = b2.k.c(b0.p_2.k(iconSize, borderWidth, borderColor, circle), circle);
                            long backgroundColor;
                            if (b0.p_2.p(impl)) {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.c;
                            } else {
                                d0_2.b.getClass();
                                backgroundColor = d0_2.g;
                            }
                            x1.t_2 withBackground = b0.p_2.h(bordered, backgroundColor, rectangleShape);
                            boolean selected = icon == (Icon) iconState.getValue();
                            f3.n_2.b.getClass();
                            int roleValue = f3.n_2.e;
                            f3.n_2 role = new f3.n_2(roleValue);
                            boolean iconChanged = impl.f(iconState) | impl.d(icon.ordinal());
                            Object onSelect = impl.V();
                            if (iconChanged || onSelect == empty) {
                                // Tag 3 marks the second row's actions in this branch, while tag 2
                                // marks the first row's.
                                onSelect = new IconSelectAction(icon, iconState, 3);
                                impl.u0(onSelect);
                            }
                            x1.t_2 selectable = o0.c_2.b(withBackground, selected, role, (i10.a_2) onSelect);
                            x1.f_2.a.getClass();
                            MeasurePolicy boxPolicy = h0.p_2.d(x1.c_2.f, false);
                            int boxKeyHash = Long.hashCode(impl.T);
                            CompositionLocalMap boxLocals = impl.l();
                            x1.t_2 boxMaterialized = m20.b_2.s(impl, selectable);
                            x2.j_2.cq.getClass();
                            x2.h_2 boxFactory = x2.i_2.b;
                            // Checked for every cell before its box opens, the same as in variant
                            // 0's second row.
                            if (applier == null) {
                                j1.t_2.r();
                                throw null;
                            }
                            impl.n0();
                            if (impl.S) {
                                impl.k(boxFactory);
                            } else {
                                impl.x0();
                            }
                            j1.t_2.B(x2.i_2.g, impl, boxPolicy);
                            j1.t_2.B(x2.i_2.f, impl, boxLocals);
                            j1.t_2.q(impl, boxKeyHash, x2.i_2.j);
                            j1.t_2.x(impl, x2.i_2.k);
                            j1.t_2.B(x2.i_2.d, impl, boxMaterialized);
                            e0_2 iconModifier = g2_2.c;
                            k2.d_2 vector = ExerciseScreensKt.TrainingIconVector(icon);
                            String description = f0_2.b0(R.string.exercise_set_icon_option, new Object[]{icon.ordinal() + 1}, impl);
                            long tint;
                            if ((Icon) iconState.getValue() == icon) {
                                impl.j0(-183762217);
                                tint = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(-183660320);
                                if (b0.p_2.p(impl)) {
                                    d0_2.b.getClass();
                                    tint = d0_2.g;
                                } else {
                                    d0_2.b.getClass();
                                    tint = d0_2.c;
                                }
                                impl.q(false);
                            }
                            o3_2.b(vector, description, iconModifier, tint, impl, 384, 0);
                            impl.q(true);
                        }
                        impl.q(false);
                        impl.q(true);
                        // Colour row: 16 above, 4 of padding, and the same arrangement, alignment
                        // and flag 54 as the icon rows.
                        x1.t_2 colorRowModifier = h0.d_2.u(z8_2.p(modifier, outerPadding, impl, modifier, 1.0F), rowPadding);
                        h0.f_2 colorRowArrangement = h0.j_2.f;
                        x1.f_2.a.getClass();
                        c2_2 colorRowPolicy = b2_2.a(colorRowArrangement, x1.c_2.l, impl, 54);
                        int colorRowKeyHash = Long.hashCode(impl.T);
                        CompositionLocalMap colorRowLocals = impl.l();
                        x1.t_2 colorRowMaterialized = m20.b_2.s(impl, colorRowModifier);
                        x2.j_2.cq.getClass();
                        x2.h_2 colorRowFactory = x2.i_2.b;
                        if (applier == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        impl.n0();
                        if (impl.S) {
                            impl.k(colorRowFactory);
                        } else {
                            impl.x0();
                        }
                        j1.t_2.B(x2.i_2.g, impl, colorRowPolicy);
                        j1.t_2.B(x2.i_2.f, impl, colorRowLocals);
                        j1.t_2.q(impl, colorRowKeyHash, x2.i_2.j);
                        j1.t_2.x(impl, x2.i_2.k);
                        j1.t_2.B(x2.i_2.d, impl, colorRowMaterialized);
                        impl.j0(-670692162);
                        Iterator<Object> colorIterator = IconColor.entries.iterator();
                        MutableState colorState;
                        while (true) {
                            boolean hasNext = colorIterator.hasNext();
                            // Reassigned from the final field on every pass. After the loop it is
                            // the holder used among the submit keys.
                            colorState = this.colorState;
                            if (!hasNext) {
                                break;
                            }
                            IconColor color = (IconColor) colorIterator.next();
                            // The label comes from TelleTiaLabelRes(color), resolved through
                            // f0_2.a0. It serves as the key of the semantics block below.
                            String label = f0_2.a0(ExerciseScreensKt.TelleTiaLabelRes(color), impl);
                            x1.t_2 swatchSize = g2_2.m(modifier, b9.p_2.n(R.dimen.icon_size_small, impl));
                            float swatchBorderWidth = 2;
                            long swatchBorderColor;
                            if (color == (IconColor) colorState.getValue()) {
                                impl.j0(683755862);
                                swatchBorderColor = ((RalviLinColors) impl.j(ColorTokens.shapes)).primary;
                                impl.q(false);
                            } else {
                                impl.j0(683864517);
                                impl.q(false);
                                d0_2.b.getClass();
                                swatchBorderColor = d0_2.k;
                            }
                            p0.f_2 swatchShape = p0.g_2.a;
                            // Same chain order as variant 0: size, a border of width 2, the clip,
                            // then the fill with TelleTiaColor.
                            x1.t_2 swatch = b0.p_2.h(b2.k.c(b0.p_2.k(swatchSize, swatchBorderWidth, swatchBorderColor, swatchShape), swatchShape), ExerciseScreensKt.TelleTiaColor(color), rectangleShape);
                            boolean selected = color == (IconColor) colorState.getValue();
                            f3.n_2.b.getClass();
                            int roleValue = f3.n_2.e;
                            f3.n_2 role = new f3.n_2(roleValue);
                            boolean colorChanged = impl.f(colorState) | impl.d(color.ordinal());
                            Object onSelect = impl.V();
                            if (colorChanged || onSelect == empty) {
                                // Tag 1 here and 0 in variant 0; the colour and the holder are the
                                // same in both.
                                onSelect = new ColorSelectAction(color, colorState, 1);
                                impl.u0(onSelect);
                            }
                            x1.t_2 selectable = o0.c_2.b(swatch, selected, role, (i10.a_2) onSelect);
                            boolean labelChanged = impl.f(label);
                            Object semantics = impl.V();
                            if (labelChanged || semantics == empty) {
                                // The tag is 25 here against 11 in variant 0; the label keying is
                                // the same.
                                semantics = new e1_2(label, 25);
                                impl.u0(semantics);
                            }
                            // As in variant 0, h0.p_2.a receives the wrapped modifier and 0, with
                            // no children.
                            h0.p_2.a(x_2.b(selectable, false, (i10.c_2) semantics), impl, 0);
                        }
                        impl.q(false);
                        impl.q(true);
                        // Button base: a 16 gap from the colour row, h0.d_2.w with 8, 0.0F and 2,
                        // then the clip with p0.g_2.b(25).
                        x1.t_2 buttonBase = b2.k.c(h0.d_2.w(z8_2.p(modifier, outerPadding, impl, modifier, 1.0F), rowSpacing, 0.0F, 2), p0.g_2.b(25));
                        x1.t_2 buttonModifier = b0.p_2.h(buttonBase, ((RalviLinColors) impl.j(ColorTokens.shapes)).primary, rectangleShape);
                        i10.f_2 onSubmit = this.onSubmit;
                        // With || in place of |, a true first result would skip the other three
                        // impl.f calls, so fewer comparisons would run on that pass.
                        boolean submitChanged = impl.f(onSubmit) | impl.f(nameState) | impl.f(iconState) | impl.f(colorState);
                        Object submit = impl.V();
                        if (submitChanged || submit == empty) {
                            // Tag 1 here, while variant 0 passes 0. The four captured values are
                            // the same in both.
                            submit = new SubmitAction(onSubmit, nameState, iconState, colorState, 1);
                            impl.u0(submit);
                        }
                        i10.a_2 submitAction = (i10.a_2) submit;
                        ComposableSingletons.INSTANCE.getClass();
                        // The button content is ComposableSingletons.lambda5 in this branch, where
                        // variant 0 uses Typography.display2.
                        b9.p_2.h(submitAction, buttonModifier, false, null, null, null, ComposableSingletons.lambda5, impl, 805306368, 508);
                        // Emitted after the button and before the column is closed.
                        h0.d_2.f(impl, g2_2.g(modifier, 24));
                        // Pairs with the first n0 in this branch and closes the column opened
                        // around the whole form.
                        impl.q(true);
                    } else {
                        impl.d0();
                    }
                    // The same unit value the other branch returns, on both the full and the
                    // skipped path.
                    return u00.l0_2.a;
                }
        }
    }
}
