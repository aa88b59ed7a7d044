/*
 * Captures every argument of one RecommendationType.Layout call and replays it when invoked with a
 * composer, acting as a two-argument callback. The constructor takes its values in the order
 * Layout expects, which differs from the field declaration order. invoke passes them back in that
 * same order, with the two flag words adjusted first.
 */
package app.charset;

public final class ContentWrapper implements i10.e_2 {

    public final x1.t_2 state;
    public final h0.t2_2 typography;
    public final x1.d_2 shape;
    public final i10.e_2 content;
    public final i3.f1_2 start;
    public final i3.f1_2 end;
    public final BarColors textStyle;
    public final float elevation;
    public final i10.e_2 colors;
    public final i10.f_2 modifier;
    public final int flagsA;
    public final int flagsB;

    /**
     * Arguments are stored as given, with no checks; swapping the two i3.f1_2 values or the two
     * i10.e_2 values still compiles but changes the call Layout receives.
     */
    public ContentWrapper(x1.t_2 state,
                          i10.e_2 content,
                          i3.f1_2 start,
                          i3.f1_2 end,
                          x1.d_2 shape,
                          i10.e_2 colors,
                          i10.f_2 modifier,
                          float elevation,
                          h0.t2_2 typography,
                          BarColors textStyle,
                          int flagsA,
                          int flagsB)
    {
        this.state = state;
        this.content = content;
        this.start = start;
        this.end = end;
        this.shape = shape;
        this.colors = colors;
        this.modifier = modifier;
        this.elevation = elevation;
        this.typography = typography;
        this.textStyle = textStyle;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        j1.p_2 composer0 = (j1.p_2) composer;
        ((Integer) flags).getClass();
        // The lowest bit of flagsA is forced on before it goes through j1.t_2.F, so for example 6
        // becomes 7; flagsB goes through F unchanged.
        int flagsA = j1.t_2.F(this.flagsA | 1);
        int flagsB = j1.t_2.F(this.flagsB);
        RecommendationType.Layout(this.state, this.content, this.start, this.end, this.shape, this.colors, this.modifier, this.elevation, this.typography, this.textStyle, composer0, flagsA, flagsB);
        return u00.l0_2.a;
    }
}
