/*
 * Runs one of thirty two-argument function bodies, chosen by the id fixed at construction. Ids 0
 * through 28 each have their own branch, and every other id falls to the last one. Most branches
 * cast first to a composer and second to an Int of change bits, and they call a0 before emitting
 * any UI. The other branches do serializer lookups, indexed calls, or array building. The
 * composable branches share one pattern: a value read with V() is compared by identity against
 * emptySlot, and only on a match is a new callback built and stored with u0.
 */
package app.recommendation

import dramerex.tq_2
import app.reminder.DefaultBuilder
import app.reminder.ReminderScreensKt
import app.theme.AppColors
import app.theme.ColorTokens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTypography
import com.ralvilin.alexander.ralvilin.R
import app.charset.j9_2
import app.charset.l6_2
import app.charset.l8_2
import app.charset.la_2
import app.charset.u6_2
import app.charset.v4_2
import app.charset.x6_2
import h0.b2_2
import h0.c2_2
import h0.g2_2
import app.serial.mapper.f1_2
import app.serial.mapper.p0_2
import androidx.compose.runtime.CompositionLocalMap as i2_2
import androidx.compose.runtime.ProvidableCompositionLocal as z3_2
import app.utils.d1_2
import profile.ProfileSettingsState
import profile.ThemeMode
import ui.TrainingScreensKt

/** Two-argument composable, saver and serializer lambdas, selected by [id]. */
internal class ContentLambda(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * The unchecked casts of cached slot values to function types need this suppression. Each
     * branch casts first and second to the types it needs, so a caller that passes the wrong type
     * for its id fails the cast at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(first: Any?, second: Any?): Any? {
        // Read once per call. Only branches 19, 21, 23 and 25 use it, as the identity marker they
        // compare V() results against.
        val emptySlot = j1.o_2.a
        // Ids outside 0..28, including negative ones, go to the else branch, not to an error.
        when (id) {
            0 -> {
                // Branches 0 and 1 cast first to j1.p_2 rather than j1.r_2, ignore second, and
                // always pass j1.t_2.F(1) as the extra argument.
                val composer = first as j1.p_2
                WorkProcessor.Content(j1.t_2.F(1), composer)
                return Unit
            }
            1 -> {
                val composer = first as j1.p_2
                ConvertContinuation2.Content(j1.t_2.F(1), composer)
                return Unit
            }
            2 -> {
                // Ignores first and reads e.g.value from second, cast to x6_2.
                return (second as u6_2).e.g.value as x6_2
            }
            // Ids 3 to 6 call C, F, t and d on the same receiver type, each with second as an Int
            // argument. A null second fails the cast.
            3 -> return (first as v2.d0_2).C(second as Int)
            4 -> return (first as v2.d0_2).F(second as Int)
            5 -> return (first as v2.d0_2).t(second as Int)
            6 -> return (first as v2.d0_2).d(second as Int)
            7 -> {
                val state = second as la_2
                // Array order is c.j(), d.j(), then a. This order has to stay fixed for v00.z_2.i.
                return v00.z_2.i(arrayOf<Any?>(state.c.j(), state.d.j(), state.a))
            }
            8 -> {
                val clazz = first as q10.c_2
                val types = second as List<*>
                // The !! throws if M returns null. Branches 8 and 9 share this lookup and differ
                // only in the index passed to g20.h_2: 0 here, 1 below.
                val serializers = pr.a_2.M(n20.d_2.a, types, true)!!
                return pr.a_2.G(clazz, serializers, g20.h_2(types, 0))
            }
            9 -> {
                val clazz = first as q10.c_2
                val types = second as List<*>
                val serializers = pr.a_2.M(n20.d_2.a, types, true)!!
                val serializer = pr.a_2.G(clazz, serializers, g20.h_2(types, 1))
                // A null from G passes through as null instead of being wrapped.
                return if (serializer != null) h20.a_2.b(serializer) else null
            }
            10 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                // The check passes (changed and 1) and whether the low two bits differ from 2. For
                // example, changed = 6 gives 0 and false, while changed = 7 gives 1 and true.
                // Whenever the call returns false, d0 runs and nothing is emitted.
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val title = he.f0_2.a0(R.string.low_level_dialog_title, composer)
                    // Casts the composition-local values to AppTextStyles and AppColors. Any other
                    // type stored in those locals fails here.
                    val titleStyle: f1_2 = (composer.j(AppTypography.localTypography) as AppTextStyles).title
                    val titleColor = (composer.j(ColorTokens.localColors) as AppColors).textPrimary
                    // Passes an explicit title style and size 0L. Branch 11 calls the same
                    // function with a null style and an explicit size, and its trailing integers
                    // differ accordingly.
                    j9_2.c(title, null, titleColor, 0L, m3.l0_2.h, null,
                        0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131002)
                } else {
                    composer.d0()
                }
                return Unit
            }
            11 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                // The gate result is taken before composer.a is read, and applier is read whether
                // or not the gate passes.
                val shouldCompose = composer.a0(changed and 1, (changed and 3) != 2)
                val applier = composer.a
                if (shouldCompose) {
                    val modifier = x1.q_2.a
                    val fullWidth = g2_2.e(modifier, 1.0f)
                    // The row fills the full width, scale 1.0f, and gets 16 and 8 from h0.d_2.v.
                    val padded = h0.d_2.v(fullWidth, 16, 8)
                    val verticalAlignment = x1.c_2.l
                    val rowPolicy: c2_2 = b2_2.a(h0.j_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals: i2_2 = composer.l()
                    val rowModifier = m20.b_2.s(composer, padded)
                    val nodeFactory = x2.i_2.b
                    // Runs before any node is started, so a null applier calls j1.t_2.r() and then
                    // throws without leaving a half-opened node.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    // The n0 here and the one for the column below are balanced by the two q(true)
                    // calls after the description. When adding or removing a nested node, keep the
                    // counts equal. S decides whether nodeFactory is passed to k or x0 is called
                    // instead.
                    composer.n0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    // Setters are applied in a fixed order: policy, locals, hash, children, then
                    // modifier. The column repeats this order, except that tq_2.x applies the hash
                    // and children in one call.
                    val setPolicy = x2.i_2.g
                    j1.t_2.B(setPolicy, composer, rowPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composer, rowLocals)
                    val setHash = x2.i_2.j
                    j1.t_2.q(composer, rowHash, setHash)
                    val setChildren = x2.i_2.k
                    j1.t_2.x(composer, setChildren)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composer, rowModifier)
                    // The icon is sized with TrainingScreensKt.getMediumSize() and gets null as
                    // its second argument.
                    val iconModifier = g2_2.m(modifier, TrainingScreensKt.getMediumSize())
                    b0.p_2.c(
                        d3.b_2.a(R.drawable.reading_assessment_icon, 0, composer),
                        null,
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    )
                    // Puts a gap of 12 between the icon and the text column. The gap of 4 before
                    // the description is built the same way.
                    h0.d_2.f(composer, g2_2.q(modifier, 12))
                    val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals: i2_2 = composer.l()
                    val columnModifier = m20.b_2.s(composer, modifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setPolicy, composer, columnPolicy)
                    j1.t_2.B(setLocals, composer, columnLocals)
                    tq_2.x(columnHash, composer, setHash, composer, setChildren)
                    j1.t_2.B(setModifier, composer, columnModifier)
                    val title: String = he.f0_2.a0(R.string.reading_assessment, composer)
                    // Looked up once and reused for both the title and description colors.
                    val colorsLocal: z3_2 = ColorTokens.localColors
                    val titleColor = (composer.j(colorsLocal) as AppColors).textPrimary
                    // Here the title uses size 16 and no explicit style, unlike branch 10.
                    val titleSize = d1_2.z(16)
                    j9_2.c(
                        title, null, titleColor, titleSize, m3.l0_2.h, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        262058
                    )
                    h0.d_2.f(composer, g2_2.g(modifier, 4))
                    val description: String = he.f0_2.a0(R.string.reading_assessment_description, composer)
                    val descriptionColor = (composer.j(colorsLocal) as AppColors).textSecondary
                    // The description differs from the title in three ways: b2.k.a(modifier, 0.7f)
                    // is its modifier, m3.l0_2.f replaces m3.l0_2.h, and it uses textSecondary.
                    j9_2.c(
                        description,
                        b2.k.a(modifier, 0.7f),
                        descriptionColor,
                        0L,
                        m3.l0_2.f,
                        null,
                        0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262072
                    )
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.d0()
                }
                return Unit
            }
            12 -> {
                // Ids 12 to 15 have identical bodies that ignore both arguments. Each call builds
                // a new k0.e_2 from the same input.
                val span = he.f0_2.a(k0.i0_2.b)
                return k0.e_2(span)
            }
            13 -> {
                val span = he.f0_2.a(k0.i0_2.b)
                return k0.e_2(span)
            }
            14 -> {
                val span = he.f0_2.a(k0.i0_2.b)
                return k0.e_2(span)
            }
            15 -> {
                val span = he.f0_2.a(k0.i0_2.b)
                return k0.e_2(span)
            }
            // Always passes 0 first, then first as an Int and second as v3.s_2.
            16 -> return x1.c_2.n.a(0, first as Int, second as v3.s_2)
            // Ids 17 and 18 ignore both arguments. Id 18 is the select callback in branches 23 and
            // 25, so a selection there returns Unit and nothing else.
            17 -> {
                return Unit
            }
            18 -> {
                return Unit
            }
            19 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val themeLabel = ReminderScreensKt.themeModeLabel(ThemeMode.SYSTEM_DEFAULT, composer)
                    // Every field is fixed, including the "en" language and the SYSTEM_DEFAULT
                    // label. Branches 19 and 21 differ only in the second callback, v4_2(25) here
                    // and v4_2(24) there.
                    val state = ProfileSettingsState(themeLabel, false, 1, 1, true, "en", true, true, false, false)
                    // The two V() reads come in a fixed order, and each has its own u0 when it
                    // misses. The cached values come back in storage order, and the casts check
                    // only the function type. Swapping the two pairs would therefore hand the
                    // callbacks over swapped, with no error.
                    var firstCallback: Any? = composer.V()
                    if (firstCallback === emptySlot) {
                        firstCallback = v4_2(23)
                        composer.u0(firstCallback)
                    }
                    val onFirst = firstCallback as (Any?) -> Unit
                    var secondCallback: Any? = composer.V()
                    if (secondCallback === emptySlot) {
                        secondCallback = v4_2(25)
                        composer.u0(secondCallback)
                    }
                    ReminderScreensKt.SettingsScreen(null, state, true, onFirst, null,
                        null, null, secondCallback as (Any?) -> Unit, composer, 12586368, 113)
                } else {
                    composer.d0()
                }
                return Unit
            }
            20 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // Branches 20, 22, 24 and 26 pass the same arguments to l8_2.a. They differ
                    // only in which DefaultBuilder preview, first to fourth, they hand over.
                    l8_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f, null,
                        DefaultBuilder.firstPreview, composer, 12582912, 127
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            21 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val themeLabel = ReminderScreensKt.themeModeLabel(ThemeMode.SYSTEM_DEFAULT, composer)
                    val state = ProfileSettingsState(themeLabel, false, 1, 1, true, "en", true, true, false, false)
                    var firstCallback: Any? = composer.V()
                    if (firstCallback === emptySlot) {
                        firstCallback = v4_2(23)
                        composer.u0(firstCallback)
                    }
                    val onFirst = firstCallback as (Any?) -> Unit
                    var secondCallback: Any? = composer.V()
                    if (secondCallback === emptySlot) {
                        secondCallback = v4_2(24)
                        composer.u0(secondCallback)
                    }
                    ReminderScreensKt.SettingsScreen(null, state, true, onFirst, null,
                        null, null, secondCallback as (Any?) -> Unit, composer, 12586368, 113)
                } else {
                    composer.d0()
                }
                return Unit
            }
            22 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    l8_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f, null,
                        DefaultBuilder.secondPreview, composer, 12582912, 127
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            23 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    var dismissCallback: Any? = composer.V()
                    if (dismissCallback === emptySlot) {
                        // Branches 23 and 25 are identical. Each caches l6_2(13) as the dismiss
                        // callback and ContentLambda(18) as the select callback, then passes 5 and
                        // 40 unchanged to TimePickerDialog.
                        dismissCallback = l6_2(13)
                        composer.u0(dismissCallback)
                    }
                    val onDismiss = dismissCallback as () -> Unit
                    var selectCallback: Any? = composer.V()
                    if (selectCallback === emptySlot) {
                        selectCallback = ContentLambda(18)
                        composer.u0(selectCallback)
                    }
                    ReminderScreensKt.TimePickerDialog(null, onDismiss, selectCallback as (Any?, Any?) -> Unit, 5, 40, composer,
                        28080, 1)
                } else {
                    composer.d0()
                }
                return Unit
            }
            24 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    l8_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f, null,
                        DefaultBuilder.thirdPreview, composer, 12582912, 127
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            25 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    var dismissCallback: Any? = composer.V()
                    if (dismissCallback === emptySlot) {
                        dismissCallback = l6_2(13)
                        composer.u0(dismissCallback)
                    }
                    val onDismiss = dismissCallback as () -> Unit
                    var selectCallback: Any? = composer.V()
                    if (selectCallback === emptySlot) {
                        selectCallback = ContentLambda(18)
                        composer.u0(selectCallback)
                    }
                    ReminderScreensKt.TimePickerDialog(null, onDismiss, selectCallback as (Any?, Any?) -> Unit, 5, 40, composer,
                        28080, 1)
                } else {
                    composer.d0()
                }
                return Unit
            }
            26 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    l8_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f, null,
                        DefaultBuilder.fourthPreview, composer, 12582912, 127
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            27 -> {
                val scope = first as u1.a_2
                val text = second as i3.c_2
                // Returns a two-element array: text.d, then p0_2.a applied to text.c and scope.
                return v00.z_2.e(arrayOf<Any?>(text.d, p0_2.a(text.c, p0_2.a, scope)))
            }
            28 -> {
                // Ignores first and returns field a of second, cast to t3.y_2.
                return (second as t3.y_2).a
            }
            else -> {
                // Reached for id 29 and any id outside 0..28. Builds a two-element array from
                // value.a and value.b.
                val value = second as t3.d0_2
                return v00.z_2.e(arrayOf(value.a, value.b))
            }
        }
    }

    /**
     * Discards its first Int, so ContentLambda(x, 5) behaves exactly like ContentLambda(5) for
     * every x.
     */
    public constructor(ignored: Int, id: Int) : this(id)
}
