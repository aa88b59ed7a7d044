/*
 * Draws the reader back icon with the localized reader_back description and the stored tint,
 * taking a composer and an int of flag bits.
 */
package app.reader;

import com.ralvilin.alexander.ralvilin.R;

public final class BackButtonContent implements i10.e_2 {
    public final long tint;

    public BackButtonContent(long j) {
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // z is false only when the two low bits equal 2, e.g. flags 6 gives 6 & 3 = 2, so z is
        // false.
        boolean z = (iIntValue & 3) != 2;
        int i = iIntValue & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(i, z)) {
            g1.o3_2.a(d3.b_2.a(R.drawable.reader_back_icon, 0, composerImpl), he.f0_2.a0(R.string.reader_back, composerImpl), null, this.tint, composerImpl, 8, 4);
        } else {
            composerImpl.d0();
        }
        return u00.l0_2.a;
    }
}
