/*
 * A single function object stands in for many small content blocks, and its constructor index
 * picks which block runs on every call. Most branches cast `changed` to Int and `composer` to
 * `j1.r_2`, then test two flag bits through `a0`. When that test passes, they build a label from a
 * string resource and hand it to `g1.j9_2.c`; otherwise they call `d0`. Branch 22 is the
 * exception: it reads `scope`, reuses a `TrainingQuery` stored through the composer, and returns a
 * value instead of Unit. Indexes 14, 20 and 21 return at once without reading any argument.
 */
package app.reader

import app.data.dao2.TrainingQuery
import app.theme.ColorTokens
import app.theme.RalviLinColors
import app.ui.theme.AppTypography
import app.ui.theme.RalviLinTypography
import com.ralvilin.alexander.ralvilin.R
import java.util.Locale

// Content of the reader buttons, dialog actions and list items, chosen by index.
// Each content lambda is skipped when its changed flags allow it.
class ButtonContentLambda(private val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The result depends on the branch: Unit for most, false for 14, and a modifier value for 22.
     * A null or wrongly typed argument makes the casts throw in every branch except 14, 20 and 21.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // `index` is fixed at construction, so a given instance always takes the same branch. Any
        // index outside 0 to 26, including a negative one, falls through to the cancel-button
        // `else` branch.
        return when (index) {
            0 -> {
                // `flags and 1` keeps only bit 0. `(flags and 0x11) != 16` is false only when bit
                // 4 is set and bit 0 is clear. Worked cases: flags 16 gives 0 and false, flags 17
                // gives 1 and true, flags 0 gives 0 and true.
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // The label is resolved through `he.f0_2.a0` with the composer, and every
                    // other argument is null, zero or false. The same call shape repeats in
                    // branches 0 to 5 and 10 to 12, with only the string resource changing.
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_replace, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    // This is the only other path when `a0` returns false: no text call is made in
                    // that case.
                    composerImpl.d0()
                }
                Unit
            }
            1 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_cancel, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            2 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_retry, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            3 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_close, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            4 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // Branch 4 and branch 10 are identical, with the same resource and arguments,
                    // so a change meant for both must be made in both.
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_import_retry, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            5 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_back, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            6 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // Unlike the plain branches, this one passes a style read with
                    // `composerImpl.j(g1.eb_2.a)` and field `h`, and its final integer is 131070
                    // instead of 262142. The cast to `g1.db_2` throws if that lookup yields
                    // another type.
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_choose_mode, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, (composerImpl.j(g1.eb_2.a) as g1.db_2).h, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            7 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    val text = he.f0_2.a0(R.string.reader_change_mode, composerImpl)
                    // The eighth argument is a `t3.x_2` built from `t3.x_2.h`, and the final
                    // integer becomes 261118. Both differ from the plain branches, so keep them in
                    // step when editing.
                    g1.j9_2.c(
                        text, null, 0L, 0L, null, null, 0L, t3.x_2(t3.x_2.h), 0L, 0, false, 0, 0, null, composerImpl,
                        0, 0, 261118
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            8 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // This uses the same resource as branch 12, but here the style from
                    // `g1.eb_2.a` is passed along with the 131070 mask, so the two buttons are not
                    // interchangeable.
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_apply, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, (composerImpl.j(g1.eb_2.a) as g1.db_2).h, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            9 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    val text = he.f0_2.a0(R.string.reader_mode_limit_get_premium, composerImpl)
                    // `m3.l0_2.n` goes in the fifth argument, and the sixteenth argument becomes
                    // 1572864 instead of 0.
                    g1.j9_2.c(
                        text, null, 0L, 0L, m3.l0_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                        1572864, 0, 262078
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            10 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_import_retry, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            11 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // This is a plain text button, built the same way as branches 0 to 5.
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_defaults, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            12 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.reader_apply, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            13 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // This branch calls `g1.o3_2.a` instead of the text call. It passes a drawable
                    // from `d3.b_2.a` and the `reader_back` string as the second argument, with
                    // trailing integers 8 and 12.
                    g1.o3_2.a(
                        d3.b_2.a(R.drawable.reader_back_icon, 0, composerImpl),
                        he.f0_2.a0(R.string.reader_back, composerImpl),
                        null,
                        0L,
                        composerImpl,
                        8,
                        12
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            // This returns a Boolean rather than Unit and ignores all three arguments, so callers
            // must not expect Unit here.
            14 -> false
            15 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // The label comes from the platform's `android.R.string.ok`, not from app
                    // resources.
                    val text = he.f0_2.a0(android.R.string.ok, composerImpl)
                    // The value supplied for `AppTypography.provider` must be a
                    // `RalviLinTypography`, otherwise this cast throws. Its `dialogButton` style
                    // is passed in the fourteenth position.
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).dialogButton
                    g1.j9_2.c(
                        text, null, e2.d0_2.g, 0L, m3.l0_2.h, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1573248, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            16 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // Uppercasing with `Locale.ROOT` gives the same result on every device. For
                    // example, "edit" becomes "EDIT" even where a Turkish default locale would
                    // produce a dotted capital I.
                    val text = he.f0_2.a0(R.string.action_save, composerImpl).uppercase(Locale.ROOT)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).actionButton
                    // The colour is `primary` from the value supplied for `ColorTokens.shapes`,
                    // which must be a `RalviLinColors`. It goes in the third argument.
                    val color = (composerImpl.j(ColorTokens.shapes) as RalviLinColors).primary
                    g1.j9_2.c(
                        text, null, color, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1572864, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            17 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // This repeats branch 16 with the `action_edit` string.
                    val text = he.f0_2.a0(R.string.action_edit, composerImpl).uppercase(Locale.ROOT)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).actionButton
                    val color = (composerImpl.j(ColorTokens.shapes) as RalviLinColors).primary
                    g1.j9_2.c(
                        text, null, color, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1572864, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            18 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // This repeats branch 16 with the `action_clear` string.
                    val text = he.f0_2.a0(R.string.action_clear, composerImpl).uppercase(Locale.ROOT)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).actionButton
                    val color = (composerImpl.j(ColorTokens.shapes) as RalviLinColors).primary
                    g1.j9_2.c(
                        text, null, color, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1572864, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            19 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // No text is produced here. The single call receives the composer and the
                    // result of `h0.g2_2.g(x1.q_2.a, 8)`.
                    h0.d_2.f(composerImpl, h0.g2_2.g(x1.q_2.a, 8))
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            // Branches 20 and 21 neither cast nor read their arguments, so they accept nulls.
            20 -> Unit
            21 -> Unit
            22 -> {
                val composerImpl = composer as j1.r_2
                // The `j0` call with this fixed integer is matched by `q(false)` just before the
                // branch returns, and everything the branch computes happens between the two. Keep
                // both when editing.
                composerImpl.j0(-2126899193)
                // The colour comes from field `a` of the value read with `b1.c2_2.a`, which must
                // be a `b1.b2_2`.
                val color = (composerImpl.j(b1.c2_2.a) as b1.b2_2).a
                val colorChanged = composerImpl.e(color)
                var drawLambda = composerImpl.V()
                // A new `TrainingQuery` is built only when `e(color)` reports true or the stored
                // value is identical to `j1.o_2.a`. Otherwise the object returned by `V` is
                // reused.
                if (colorChanged || drawLambda === j1.o_2.a) {
                    drawLambda = TrainingQuery(color, 26)
                    // `u0` receives the newly built object so that a later call can get it back
                    // from `V`.
                    composerImpl.u0(drawLambda)
                }
                // `scope` must be an `x1.t_2`. Its `j` combines `x1.q_2.a` wrapped by `b2.k.f`
                // around the reused lambda, and the cast to `(Any?) -> Unit` assumes the stored
                // object is such a function.
                val modifier = (scope as x1.t_2).j(b2.k.f(x1.q_2.a, drawLambda as (Any?) -> Unit))
                composerImpl.q(false)
                // This is the only branch that returns a value built from `scope`, so callers
                // treating every result as Unit would drop it.
                modifier
            }
            23 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    val color = (composerImpl.j(ColorTokens.shapes) as RalviLinColors).primary
                    val fontSize = m20.d1_2.z(16)
                    // The text gets the primary colour, the value `m20.d1_2.z(16)` in the fourth
                    // argument and `m3.l0_2.g` in the fifth, with 1597440 as the sixteenth
                    // integer.
                    g1.j9_2.c(
                        he.f0_2.a0(R.string.color_confusion_exercise_warning_action, composerImpl), null, color,
                        fontSize, m3.l0_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            24 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    val text = he.f0_2.a0(android.R.string.ok, composerImpl)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).dialogButton
                    // Branch 24 is identical to branch 15: the same platform OK string, dialog
                    // style, colour and integers.
                    g1.j9_2.c(
                        text, null, e2.d0_2.g, 0L, m3.l0_2.h, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1573248, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            25 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    val text = he.f0_2.a0(android.R.string.cancel, composerImpl)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).dialogButton
                    // `b0.p_2.p(composerImpl)` picks between two fixed colours: `e2.d0_2.g` when
                    // it returns true, `e2.d0_2.e` when false.
                    val color = if (b0.p_2.p(composerImpl)) e2.d0_2.g else e2.d0_2.e
                    g1.j9_2.c(
                        text, null, color, 0L, m3.l0_2.h, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1572864, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            26 -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    val text = he.f0_2.a0(R.string.action_continue, composerImpl)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).dialogButton
                    // This has the same layout as the OK button in branch 15, but with the app's
                    // `action_continue` string.
                    g1.j9_2.c(
                        text, null, e2.d0_2.g, 0L, m3.l0_2.h, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1573248, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
            else -> {
                val flags = changed as Int
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(flags and 1, (flags and 0x11) != 16)) {
                    // The `else` branch repeats branch 25 exactly, so an unexpected index still
                    // yields a cancel button coloured through `b0.p_2.p`.
                    val text = he.f0_2.a0(android.R.string.cancel, composerImpl)
                    val style = (composerImpl.j(AppTypography.provider) as RalviLinTypography).dialogButton
                    val color = if (b0.p_2.p(composerImpl)) e2.d0_2.g else e2.d0_2.e
                    g1.j9_2.c(
                        text, null, color, 0L, m3.l0_2.h, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl,
                        1572864, 0, 131002
                    )
                } else {
                    composerImpl.d0()
                }
                Unit
            }
        }
    }
}
