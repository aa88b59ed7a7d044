/*
 * Renders a titled chart block or forwards its fields, depending on the selector set by the
 * constructor. In selector 0, invoke lets a0 decide between calling d0 and emitting content. When
 * content is emitted, it starts a node with n0 and writes its measure policy, locals, key hash and
 * modifier through the j1.t_2 helpers. It then places periodNavigator, an element built from
 * g2_2.g(fillModifier, 16), and either a divider or scoreChart, and ends with q(true). Selector 1
 * passes title, items, both actions and state straight to ProfileComposables.chartHeader.
 */
package app.profile2;

import app.chart3.FloatDefaults;
import h0.g2_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import app.data.query.w1_2;
import java.util.List;
import period.ChartPeriod;
import kotlin.Unit;
import v00.i0_2;

public final class ListLambda implements Function2 {
    public final int selector;
    public final String title;
    public final Function0 onAction;
    public final Function0 onCancel;
    public final List items;
    public final ChartPeriod state;

    public ListLambda(String title, Function0 onAction, Function0 onCancel, List items, ChartPeriod state) {
        this.selector = 0;
        this.title = title;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.items = items;
        this.state = state;
    }

    /**
     * The final int is discarded; its only effect is to make invoke take branch 1.
     */
    public ListLambda(String title, List items, Function0 onAction, Function0 onCancel, ChartPeriod state, int dummy) {
        this.selector = 1;
        this.title = title;
        this.items = items;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int sel = this.selector;
        switch (sel) {
            case 0:
                j1.p_2 receiver = (j1.p_2) composer;
                int changedflags = ((Integer) changed).intValue();
                boolean skip = (changedflags & 3) != 2;
                int execute = changedflags & 1;
                var inserting = (j1.r_2) receiver;
                if (!inserting.a0(execute, skip)) {
                    inserting.d0();
                } else {
                    w1_2 compositionContext = j1.v_2.a;
                    float largePadding = FloatDefaults.largePadding;
                    x1.q_2 fillModifier = x1.q_2.a;
                    x1.t_2 paddedModifier = h0.d_2.u(fillModifier, largePadding);
                    h0.e_2 arrangement = h0.j_2.c;
                    // The policy, key hash, locals and resolved modifier are all taken from
                    // inserting before n0 starts the node, and are written into it afterwards.
                    h0.w_2 measurePolicy = h0.v_2.a(arrangement, x1.c_2.n, inserting, 0);
                    // Long.hashCode folds the 64-bit T into an int by XOR of its two halves: T =
                    // 0x100000002 gives 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(inserting.T);
                    CompositionLocalMap localMap = inserting.l();
                    x1.t_2 rowModifier = m20.b_2.s(inserting, paddedModifier);
                    x2.h_2 constructor = x2.i_2.b;

                    // If field a is null, j1.t_2.r runs and throw null raises a
                    // NullPointerException, so n0 and the writes below are never reached in that
                    // state.
                    if (inserting.a == null) {
                        j1.t_2.r();
                        throw null;
                    }

                    inserting.n0();
                    // Field S chooses between k(constructor) and x0; either way, the B, q and x
                    // writes that follow are made through the same inserting object.
                    if (inserting.S) {
                        inserting.k(constructor);
                    } else {
                        inserting.x0();
                    }

                    x2.g_2 setMeasurePolicy = x2.i_2.g;
                    var rowInserting = inserting;
                    j1.t_2.B(setMeasurePolicy, rowInserting, measurePolicy);
                    x2.g_2 setLocals = x2.i_2.f;
                    j1.t_2.B(setLocals, rowInserting, localMap);
                    x2.g_2 setCompositeKeyHash = x2.i_2.j;
                    j1.t_2.q(inserting, compositeKeyHash, setCompositeKeyHash);
                    x2.d_2 applyCompositeKeyHash = x2.i_2.k;
                    j1.t_2.x(inserting, applyCompositeKeyHash);
                    x2.g_2 setModifier = x2.i_2.d;
                    j1.t_2.B(setModifier, rowInserting, rowModifier);

                    x1.t_2 weightedModifier = g2_2.e(fillModifier, 1.0F);
                    ProfileComposables.periodNavigator(weightedModifier, title, onAction, onCancel, inserting, 6);
                    h0.d_2.f(inserting, g2_2.g(fillModifier, 16));

                    List chartItems = items;
                    // Each branch is bracketed by j0 with its own int key and by q(false), so the
                    // two outcomes use different keys. scoreChart is reached only when k0 returns
                    // a nonzero count.
                    if (i0_2.k0((Iterable) items) == 0) {
                        inserting.j0(-745004023);
                        x1.q_2 placeholderModifier = fillModifier;
                        // empty list
                        ProfileComposables.divider(g2_2.g(placeholderModifier, 200.0F), false, inserting, 54, 0);
                        inserting.q(false);
                    } else {
                        inserting.j0(-744831973);
                        // chart items
                        ProfileComposables.scoreChart(chartItems, state, inserting, 0);
                        inserting.q(false);
                    }

                    inserting.q(true);
                }

                return Unit.INSTANCE;
            default:
                j1.p_2 composer2 = (j1.p_2) composer;
                ((Integer) changed).intValue();
                ProfileComposables.chartHeader(title, items, onAction, onCancel, state, composer2, j1.t_2.F(1));
                return Unit.INSTANCE;
        }
    }
}
