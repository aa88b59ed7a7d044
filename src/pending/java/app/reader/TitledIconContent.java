/*
 * Callback that passes its stored title, size and style to ReaderComposablesKt.showStatusLabel,
 * using the composer from its first argument.
 */
package app.reader;

import reader.domain.model.CoverPlaceholderStyle;

public final class TitledIconContent implements i10.e_2 {
    public TitledIconContent(String title, float size, CoverPlaceholderStyle style, int i) {
        this.title = title;
        this.size = size;
        this.style = style;
        this.flags = i;
    }

    public final String title;
    public final float size;
    public final CoverPlaceholderStyle style;
    public final int flags;

    @Override
    public final Object invoke(Object o, Object obj2) {
        // flags has its lowest bit forced to 1 before conversion, so stored flags of 0 and 1 give
        // the same input to j1.t_2.F.
        final int i2 = j1.t_2.F(flags | 1);
        ReaderComposablesKt.showStatusLabel(title, size, style, (j1.p_2) o, i2);
        return u00.l0_2.a;
    }
}
