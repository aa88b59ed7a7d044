/*
 * Draws a checked/unchecked control made of a bordered track with a thumb inside it. Function a
 * resolves its arguments, remembers an interaction source and hands everything to b. When the
 * defaults mask asks for it, a uses default colors cached on the color scheme, and it adds a
 * toggle modifier only when a callback is given. Function b picks the track, thumb and border
 * colors from the enabled and checked flags and emits two nested layout nodes. Both functions pack
 * per-argument change state into an Int. When impl.u() returns a scope, they store an o8_2 or a
 * p8_2 built from their arguments in it.
 */
@file:JvmName("q8_2")

package g1

import dramerex.tq_2

@JvmField
val a: Float = i1.v0_2.p

@JvmField
val b: Float = i1.v0_2.z

@JvmField
val c: Float = i1.v0_2.w

@JvmField
val d: Float = i1.v0_2.t

/**
 * Half the distance from a to d; for example, with d at 32 and a at 16 this is 8.
 */
@JvmField
val e: Float = (d - a) / 2

@JvmField
val f: z.y0_2 = z.y0_2()

fun a(
    checked: Boolean,
    onCheckedChange: i10.c_2?,
    modifier: x1.t_2,
    enabled: Boolean,
    colors: m8_2,
    composer: j1.p_2,
    changed: Int,
    defaults: Int
) {
    var isEnabled = enabled
    val impl = composer as j1.r_2
    impl.l0(-263339167)
    // The slot holding 4 or 2 describes checked: the result of impl.g is ORed into changed
    // unconditionally, so any bits the caller already set in that slot are kept.
    val dirtyChecked = changed or (if (impl.g(checked)) 4 else 2)
    // onCheckedChange is compared only when the caller left the 0x30 slot empty, adding 32 or 16;
    // 0x6d80 is then ORed in as fixed bits. Example: changed 0, g true and h false give 4, then
    // 20, then 0x6d94.
    val dirtyCallback =
        (if ((changed and 0x30) == 0) dirtyChecked or (if (impl.h(onCheckedChange)) 32 else 16) else dirtyChecked) or 0x6d80
    var resolvedColors: m8_2
    val colorsFlag: Int
    // Bit 0x20 of defaults means colors should come from defaults. Only a supplied colors value is
    // compared, giving 131072 or 65536; the default case always records 65536, and that slot is
    // cleared once defaults are chosen.
    if ((defaults and 0x20) == 0) {
        resolvedColors = colors
        colorsFlag = if (impl.f(colors)) 131072 else 65536
    } else {
        resolvedColors = colors
        colorsFlag = 65536
    }
    var dirty = dirtyCallback or colorsFlag or 0x180000
    val resolvedModifier: x1.t_2
    // The second argument is false only when dirty masked with 0x92493 equals 599186 (0x92492):
    // bit 0 is clear and each masked slot holds its lower value. a0 combines this with bit 0; when
    // it returns false, d0 runs and the passed modifier is kept.
    if (impl.a0(dirty and 1, (0x92493 and dirty) != 599186)) {
        impl.f0()
        var toggleModifier: x1.t_2 = x1.q_2.a
        // If bit 0 of changed is set and impl.F() is false, the passed modifier and colors are
        // reused, and only the colors bits are dropped when defaults were requested.
        if ((changed and 1) != 0 && !impl.F()) {
            impl.d0()
            resolvedModifier = modifier
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if ((defaults and 0x20) != 0) {
                // Default colors are built once and cached on the color scheme.
                val scheme = impl.j(t1_2.a) as s1_2
                // scheme.k0 caches the default m8_2. It is built only while k0 is null and is then
                // written back, so later calls on the same scheme reuse it.
                var defaultColors = scheme.k0
                val surface = scheme.p
                if (defaultColors == null) {
                    val checkedThumb = t1_2.c(scheme, i1.v0_2.o)
                    val checkedTrack = t1_2.c(scheme, i1.v0_2.r)
                    val transparent = e2.d0_2.k
                    val checkedIcon = t1_2.c(scheme, i1.v0_2.q)
                    val uncheckedThumb = t1_2.c(scheme, i1.v0_2.y)
                    val uncheckedTrack = t1_2.c(scheme, i1.v0_2.B)
                    val uncheckedBorder = t1_2.c(scheme, i1.v0_2.x)
                    val uncheckedIcon = t1_2.c(scheme, i1.v0_2.A)
                    val checkedThumbBase = t1_2.c(scheme, i1.v0_2.a)
                    // Each disabled color follows the same steps: a base color is read through
                    // t1_2.c, passed with an i1.v0_2 value and 14 through e2.d0_2.b, then combined
                    // with scheme.p through e2.p0_2.k.
                    val disabledCheckedThumb = e2.p0_2.k(e2.d0_2.b(i1.v0_2.b, 14, checkedThumbBase), surface)
                    val checkedTrackBase = t1_2.c(scheme, i1.v0_2.e)
                    val disabledAlpha = i1.v0_2.f
                    val disabledCheckedTrack = e2.p0_2.k(e2.d0_2.b(disabledAlpha, 14, checkedTrackBase), surface)
                    val checkedIconBase = t1_2.c(scheme, i1.v0_2.c)
                    val disabledCheckedIcon = e2.p0_2.k(e2.d0_2.b(i1.v0_2.d, 14, checkedIconBase), surface)
                    val uncheckedThumbBase = t1_2.c(scheme, i1.v0_2.g)
                    val disabledUncheckedThumb = e2.p0_2.k(e2.d0_2.b(i1.v0_2.h, 14, uncheckedThumbBase), surface)
                    val disabledUncheckedTrack =
                        e2.p0_2.k(e2.d0_2.b(disabledAlpha, 14, t1_2.c(scheme, i1.v0_2.k)), surface)
                    val disabledUncheckedBorder =
                        e2.p0_2.k(e2.d0_2.b(disabledAlpha, 14, t1_2.c(scheme, i1.v0_2.l)), surface)
                    val uncheckedIconBase = t1_2.c(scheme, i1.v0_2.i)
                    val disabledUncheckedIcon = e2.p0_2.k(e2.d0_2.b(i1.v0_2.j, 14, uncheckedIconBase), surface)
                    // The sixteen colors come in four groups of four: checked, unchecked, disabled
                    // checked, disabled unchecked. The same transparent value fills the third slot
                    // of both checked groups, and the last argument is null.
                    defaultColors = m8_2(
                        checkedThumb, checkedTrack, transparent, checkedIcon,
                        uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                        disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                        disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon,
                        null
                    )
                    scheme.k0 = defaultColors
                }
                resolvedColors = defaultColors
                // Clearing 0x70000 drops the comparison result for the colors argument, because
                // the colors now come from the scheme.
                dirty = dirty and 0x70000.inv()
            }
            resolvedModifier = toggleModifier
            isEnabled = true
        }
        impl.r()
        impl.j0(1768604058)
        val remembered = impl.V()
        // If the stored slot is identical to j1.o_2.a, a new source is created by tq_2.e.
        // Otherwise the stored object is reused. This all happens inside group 1768604058, which
        // q(false) closes.
        val interactionSource = (if (remembered === j1.o_2.a) tq_2.e(impl) else remembered) as f0.j_2
        impl.q(false)
        // Without a callback, toggleModifier stays x1.q_2.a.
        if (onCheckedChange != null) {
            toggleModifier = o0.c_2.d(e4_2.a, checked, interactionSource, isEnabled, f3.n_2(f3.n_2.d), onCheckedChange)
        }
        val combined = resolvedModifier.j(toggleModifier)
        // The last argument remaps a's bits into b's layout. Checked's 4/2 shifted left 3 becomes
        // 32/16, and colors' 131072/65536 shifted right 6 becomes 2048/1024. 0x180 and 0x6000 fill
        // b's enabled and null slots so b skips comparing them, leaving interactionSource and
        // shape for b to check.
        b(
            h0.g2_2.k(h0.g2_2.u(combined, x1.c_2.f), c, d),
            checked,
            isEnabled,
            resolvedColors,
            interactionSource,
            m6_2.b(i1.v0_2.m, impl),
            impl,
            ((dirty shl 3) and 0x70) or 0x180 or ((dirty shr 6) and 0x1c00) or 0x6000
        )
    } else {
        impl.d0()
        resolvedModifier = modifier
    }
    // When impl.u() returns a scope, its d receives an o8_2 built from the resolved values plus
    // the original changed and defaults.
    val scope = impl.u()
    if (scope != null) {
        scope.d = o8_2(checked, onCheckedChange, resolvedModifier, isEnabled, resolvedColors, changed, defaults)
    }
}

fun b(
    modifier: x1.t_2,
    checked: Boolean,
    enabled: Boolean,
    colors: m8_2,
    interactionSource: f0.i_2,
    shape: e2.q1_2,
    composer: j1.p_2,
    changed: Int
) {
    val impl = composer as j1.r_2
    impl.l0(-670917213)
    val applier = impl.a
    // Each slot is compared only when the caller left it zero, adding the higher value when
    // impl.f, g or h returns true and the lower value otherwise; the 0x6000 slot always compares
    // null.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(checked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.f(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.f(interactionSource)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.f(shape)) 1048576 else 524288)
    }
    // Same skip test as in a: a0 gets bit 0 and whether dirty masked with 0x92493 differs from
    // 0x92492.
    if (impl.a0(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Example: enabled false and checked true select colors.j for the track, colors.i for the
        // thumb and colors.k for the border.
        val trackColor = if (enabled) {
            if (checked) colors.b else colors.f
        } else {
            if (checked) colors.j else colors.n
        }
        val thumbColor = if (enabled) {
            if (checked) colors.a else colors.e
        } else {
            if (checked) colors.i else colors.m
        }
        val trackShape = m6_2.b(i1.v0_2.v, impl)
        val borderWidth = i1.v0_2.u
        val borderColor: Long
        if (enabled) {
            borderColor = if (checked) colors.c else colors.g
        } else {
            borderColor = if (checked) colors.k else colors.o
        }
        // Track: bordered, filled container
        val trackModifier = b0.p_2.h(b0.p_2.k(modifier, borderWidth, borderColor, trackShape), trackColor, trackShape)
        val trackPolicy = h0.p_2.d(x1.c_2.b, false)
        val trackHash = j1.t_2.l(impl)
        val trackLocals = impl.l()
        val trackMaterialized = m20.b_2.s(impl, trackModifier)
        val nodeFactory = x2.i_2.b
        // With a null applier, j1.t_2.r() is called and a NullPointerException is thrown before
        // any node is emitted.
        if (applier == null) {
            j1.t_2.r()
            throw NullPointerException()
        }
        impl.n0()
        // impl.S chooses between creating a node from nodeFactory and calling x0; the setters
        // below run in both cases.
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.x0()
        }
        val setMeasurePolicy = x2.i_2.g
        j1.t_2.B(setMeasurePolicy, impl, trackPolicy)
        val setLocals = x2.i_2.f
        j1.t_2.B(setLocals, impl, trackLocals)
        val setHash = x2.i_2.j
        // The hash setter runs only while impl.S is set or when the stored slot differs from
        // trackHash.
        if (impl.S || impl.V() != trackHash) {
            dramerex.o1_2.h(trackHash, impl, trackHash, setHash)
        }
        val setModifier = x2.i_2.d
        j1.t_2.B(setModifier, impl, trackMaterialized)
        // Thumb: centered inside the track, with an unbounded indication
        val root = x1.q_2.a
        val center = x1.c_2.e
        // The thumb node is emitted before the track node is closed, so it nests inside the track;
        // the two q(true) calls at the end close the thumb, then the track.
        val thumbModifier = h0.t_2.a.a(root, center)
            .j(k9_2(interactionSource, checked, wd.p0_2.Q(i1.g0_2.FastSpatial, impl)))
        // Half of i1.v0_2.s, passed to x5_2.a with 4 and false and applied through b0.k1_2.b with
        // the interaction source.
        val indicationRadius = i1.v0_2.s / 2
        val thumbSurface = b0.p_2.h(
            b0.k1_2.b(thumbModifier, interactionSource, x5_2.a(4, indicationRadius, false)),
            thumbColor,
            shape
        )
        val thumbPolicy = h0.p_2.d(x1.c_2.f, false)
        val thumbHash = j1.t_2.l(impl)
        val thumbLocals = impl.l()
        val thumbMaterialized = m20.b_2.s(impl, thumbSurface)
        impl.n0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.x0()
        }
        j1.t_2.B(setMeasurePolicy, impl, thumbPolicy)
        j1.t_2.B(setLocals, impl, thumbLocals)
        if (impl.S || impl.V() != thumbHash) {
            dramerex.o1_2.h(thumbHash, impl, thumbHash, setHash)
        }
        j1.t_2.B(setModifier, impl, thumbMaterialized)
        // A group keyed 1236071411 is opened and closed immediately with nothing inside it.
        impl.j0(1236071411)
        impl.q(false)
        impl.q(true)
        impl.q(true)
    } else {
        impl.d0()
    }
    // As in a: when a scope exists, its d receives a p8_2 built from b's own arguments and
    // changed.
    val scope = impl.u()
    if (scope != null) {
        scope.d = p8_2(modifier, checked, enabled, colors, interactionSource, shape, changed)
    }
}
