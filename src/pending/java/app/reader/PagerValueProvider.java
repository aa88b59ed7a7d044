/*
 * Supplier of one value from source, chosen by kind: 0 boxes source.d.b.j(), 1 builds a u00.m_2
 * from state.k.a() and the int held in state.v, and 2 or any other kind boxes source.m().
 */
package app.reader;

public final class PagerValueProvider implements i10.a_2 {
    public final int kind;
    public final m0.b_2 source;

    public PagerValueProvider(m0.b_2 state, int i) {
        this.kind = i;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.source.d.b.j());
            case 1:
                m0.c0_2 state = this.source;
                return new u00.m_2(state.k.a(), Integer.valueOf(((Number) state.v.getValue()).intValue()));
            case 2:
                return Integer.valueOf(this.source.m());
            default:
                return Integer.valueOf(this.source.m());
        }
    }
}
