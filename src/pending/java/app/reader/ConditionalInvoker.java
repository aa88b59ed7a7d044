/*
 * Two-argument callback whose mode, fixed by the constructor chosen, selects between drawing an
 * icon from a painter and drawing a letter avatar from a string. Both constructors fill the same
 * id, modifier, payload and flags fields, and invoke casts payload according to mode.
 */
package app.reader;

import app.ui4.ExerciseComposablesKt;
import hsdp.EnumStringConverters;

public final class ConditionalInvoker implements i10.e_2 {

    public final int mode;

    public final long id;
    public final x1.t_2 modifier;
    public final Object payload;
    public final int flags;


    public ConditionalInvoker(long id2, x1.t_2 modifier2, r1.f_2 painter, int i) {
        mode = 0;
        this.id = id2;
        this.modifier = modifier2;
        this.payload = painter;
        this.flags = i;
    }

    /**
     * Mode 1 stores the string as payload and i as flags; the int str2 argument is not kept.
     */
    public ConditionalInvoker(x1.t_2 modifier2, long id2, String str, int str2, int i) {
        this.mode = 1;
        this.modifier = modifier2;
        this.id = id2;
        this.payload = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        switch (mode) {
            case 0:
                r1.f_2 painter = (r1.f_2) payload;
                j1.p_2 composer = (j1.p_2) o;
                // Mode 0 ORs 1 into the stored flags before conversion. Mode 1 below converts the
                // constant 1 instead and hands flags on unchanged as the last LetterAvatar
                // argument.
                int changed = j1.t_2.F(flags | 1);
                EnumStringConverters.renderIcon(id, modifier, painter, composer, changed);
                break;
            default:
                // Every mode other than 0 lands here, so payload must be a String or the cast
                // throws ClassCastException.
                String str = (String) payload;
                composer = (j1.p_2) o;
                changed = j1.t_2.F(1);
                ExerciseComposablesKt.LetterAvatar(modifier, id, str, composer, changed, flags);
                break;
        }
        return u00.l0_2.a;
    }
}
