/*
 * Implements a two-argument callback whose behavior is chosen by an integer id fixed at
 * construction, and exposes twenty-six shared instances with ids 0 through 25 as static fields.
 * invoke casts its first argument to a j1.r_2 composer and its second to a Number of flag bits.
 * Most ids only pass two values derived from those bits to a0, call d0 when it returns false, then
 * return u00.l0_2.a. Id 18 calls DetectedFormat's Indicator, id 24 builds and caches a close icon
 * and passes it to IconContent.Icon with a dismiss label, and every other id takes a branch that
 * returns window insets instead of u00.l0_2.a.
 */
package app.charset;

import com.ralvilin.alexander.ralvilin.R;

public final class ComposableSingletons implements i10.e_2 {

    /**
     * Each shared instance's id matches its field suffix; the constructor is public, so other ids
     * can be created, and any id outside 0 to 24 takes the default branch of invoke.
     */
    public static final ComposableSingletons singleton0 = new ComposableSingletons(0);
    public static final ComposableSingletons singleton1 = new ComposableSingletons(1);
    public static final ComposableSingletons singleton2 = new ComposableSingletons(2);
    public static final ComposableSingletons singleton3 = new ComposableSingletons(3);
    public static final ComposableSingletons singleton4 = new ComposableSingletons(4);
    public static final ComposableSingletons singleton5 = new ComposableSingletons(5);
    public static final ComposableSingletons singleton6 = new ComposableSingletons(6);
    public static final ComposableSingletons singleton7 = new ComposableSingletons(7);
    public static final ComposableSingletons singleton8 = new ComposableSingletons(8);
    public static final ComposableSingletons singleton9 = new ComposableSingletons(9);
    public static final ComposableSingletons singleton10 = new ComposableSingletons(10);
    public static final ComposableSingletons singleton11 = new ComposableSingletons(11);
    public static final ComposableSingletons singleton12 = new ComposableSingletons(12);
    public static final ComposableSingletons singleton13 = new ComposableSingletons(13);
    public static final ComposableSingletons singleton14 = new ComposableSingletons(14);
    public static final ComposableSingletons singleton15 = new ComposableSingletons(15);
    public static final ComposableSingletons singleton16 = new ComposableSingletons(16);
    public static final ComposableSingletons singleton17 = new ComposableSingletons(17);
    public static final ComposableSingletons singleton18 = new ComposableSingletons(18);
    public static final ComposableSingletons singleton19 = new ComposableSingletons(19);
    public static final ComposableSingletons singleton20 = new ComposableSingletons(20);
    public static final ComposableSingletons singleton21 = new ComposableSingletons(21);
    public static final ComposableSingletons singleton22 = new ComposableSingletons(22);
    public static final ComposableSingletons singleton23 = new ComposableSingletons(23);
    public static final ComposableSingletons singleton24 = new ComposableSingletons(24);
    public static final ComposableSingletons singleton25 = new ComposableSingletons(25);

    /**
     * Selects the switch branch in invoke; it is final, so one instance behaves the same way on
     * every call.
     */
    public final int id;

    public ComposableSingletons(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 0: {
                j1.r_2 composer0 = (j1.r_2) composer;
                // The low two bits of the flags drive the a0 call below; for example flags 2 give
                // a0(0, false), flags 3 give a0(1, true) and flags 0 give a0(0, true).
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    // d0 runs only when a0 returns false; when a0 returns true this branch does
                    // nothing more before returning.
                    composer0.d0();
                }
                // The same shared u00.l0_2.a value is returned by every branch except the default
                // one.
                return u00.l0_2.a;
            }
            // Cases 1 through 17 and 19 through 23 repeat case 0 line for line and differ only in
            // local variable names, so a change to that pattern has to be made in each of them.
            case 1: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 2: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 3: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 4: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 5: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 6: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 7: {
                j1.r_2 composer1 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer1.a0(changed & 1, (changed & 3) != 2)) {
                    composer1.d0();
                }
                return u00.l0_2.a;
            }
            case 8: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 9: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 10: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 11: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 12: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 13: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 14: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 15: {
                j1.r_2 composer0 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer0.a0(changed & 1, (changed & 3) != 2)) {
                    composer0.d0();
                }
                return u00.l0_2.a;
            }
            case 16: {
                j1.r_2 composer2 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer2.a0(changed & 1, (changed & 3) != 2)) {
                    composer2.d0();
                }
                return u00.l0_2.a;
            }
            case 17: {
                j1.r_2 composer3 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer3.a0(changed & 1, (changed & 3) != 2)) {
                    composer3.d0();
                }
                return u00.l0_2.a;
            }
            case 18: {
                j1.r_2 composer4 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                // Unlike the plain cases the test here is positive: Indicator is called when a0
                // returns true, and d0 only otherwise.
                if (composer4.a0(changed & 1, (changed & 3) != 2)) {
                    // The optional arguments are passed as null or zero, followed by this composer
                    // and the fixed int 196608, and are handed on unchanged.
                    DetectedFormat.INSTANCE.Indicator(null, 0.0f, 0.0f, null, 0L, composer4, 196608);
                } else {
                    composer4.d0();
                }
                return u00.l0_2.a;
            }
            case 19: {
                j1.r_2 composer6 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer6.a0(changed & 1, (changed & 3) != 2)) {
                    composer6.d0();
                }
                return u00.l0_2.a;
            }
            case 20: {
                j1.r_2 composer7 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer7.a0(changed & 1, (changed & 3) != 2)) {
                    composer7.d0();
                }
                return u00.l0_2.a;
            }
            case 21: {
                j1.r_2 composer8 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer8.a0(changed & 1, (changed & 3) != 2)) {
                    composer8.d0();
                }
                return u00.l0_2.a;
            }
            case 22: {
                j1.r_2 composer9 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer9.a0(changed & 1, (changed & 3) != 2)) {
                    composer9.d0();
                }
                return u00.l0_2.a;
            }
            case 23: {
                j1.r_2 composer10 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                if (!composer10.a0(changed & 1, (changed & 3) != 2)) {
                    composer10.d0();
                }
                return u00.l0_2.a;
            }
            case 24: {
                j1.r_2 composer11 = (j1.r_2) composer;
                int changed = ((Number) flags).intValue();
                // The icon and its label are produced only when a0 returns true; otherwise d0
                // runs, as in the plain cases.
                if (composer11.a0(changed & 1, (changed & 3) != 2)) {
                    // the close icon is built once and cached
                    k2.d_2 icon = h1.i0_2.a;
                    // The path is built only when the static field h1.i0_2.a is null; once it is
                    // set, later calls go straight to the label lookup and reuse the same icon
                    // object.
                    if (icon == null) {
                        v3.g_2 spec = v3.h_2.d;
                        // The builder gets the name Filled.Close and the value 24 for each of its
                        // four float arguments, and every coordinate given below lies between 5
                        // and 19.
                        k2.d_2.a_2 builder = new k2.d_2.a_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224, null);
                        int tintAlpha = k2.q_2.a;
                        e2.d0_2.b.getClass();
                        long black = e2.d0_2.c;
                        e2.t1_2 fill = new e2.t1_2(black, null);
                        e2.v1_2.a.getClass();
                        e2.x1_2.a.getClass();
                        int path = e2.x1_2.c;
                        k2.e_2 newPath = new k2.e_2();
                        // The twelve points passed to i and the g calls, starting at (19, 6.41),
                        // are symmetric about (12, 12): each coordinate is 5, 12 or 19 shifted by
                        // 0 or 1.41, so 17.59 is 19 minus 1.41 and 10.59 is 12 minus 1.41.
                        newPath.i(19.0f, 6.41f);
                        newPath.g(17.59f, 5.0f);
                        newPath.g(12.0f, 10.59f);
                        newPath.g(6.41f, 5.0f);
                        newPath.g(5.0f, 6.41f);
                        newPath.g(10.59f, 12.0f);
                        newPath.g(5.0f, 17.59f);
                        newPath.g(6.41f, 19.0f);
                        newPath.g(12.0f, 13.41f);
                        newPath.g(17.59f, 19.0f);
                        newPath.g(19.0f, 17.59f);
                        newPath.g(13.41f, 12.0f);
                        newPath.b();
                        // The collected path in newPath.a is added to the builder together with
                        // the fill and the e2.x1_2.c value before builder.b() produces the icon
                        // that gets cached.
                        k2.d_2.a_2.a(builder, newPath.a, fill, path);
                        icon = builder.b();
                        // Storing the result in the static field is what makes later calls skip
                        // the construction above.
                        h1.i0_2.a = icon;
                    }
                    int defaultColor = h1.y0_2.a;
                    // The dismiss label is read from the m3c_snackbar_dismiss string resource on
                    // every call, outside the cache, and passed as Icon's second argument.
                    String j = h1.i_2.j(R.string.m3c_snackbar_dismiss, composer11);
                    IconContent.Icon(icon, j, null, 0L, composer11, 0, 12);
                } else {
                    composer11.d0();
                }
                return u00.l0_2.a;
            }
            // Reached by id 25 and by any id not listed above; this branch calls neither a0 nor d0
            // and returns an h0.o1_2 object, so callers of singleton25 get insets rather than
            // u00.l0_2.a.
            default: {
                ((Number) flags).intValue();
                j1.r_2 composer12 = (j1.r_2) composer;
                // j0 is called with a fixed key before the insets lookup and q(false) after it, on
                // every call, so the two calls stay paired around the lookup.
                composer12.j0(-511854661);
                h0.v2_2.w.getClass();
                // The l field of the object returned for this composer supplies the source insets.
                h0.l2_2 insets = h0.v2_2.a_2.c(composer12).l;
                h0.y2_2.a.getClass();
                // Two h0.y2_2 constants are combined with bitwise OR into one mask, so h0.w2_2.b
                // receives both selections in a single call.
                h0.o1_2 windowInsets = h0.w2_2.b(insets, h0.y2_2.i | h0.y2_2.h);
                composer12.q(false);
                return windowInsets;
            }
        }
    }
}
