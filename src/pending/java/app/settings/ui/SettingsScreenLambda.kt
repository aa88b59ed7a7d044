/*
 * Packs five stored values and an integer kind into one two-argument function object, so one class
 * can serve as several different lambdas. invoke switches on kind. Kind 0 emits a system-language
 * row followed by one SettingsItem per language name. Kind 3 emits five
 * ProfileComposables.imageMessage entries. Kind 4 forwards to RecommendationCard, and kinds 1 and
 * 2 forward to helper functions. Any other kind wraps two content lambdas around an observed
 * modifier. The constructors decide which slot holds which value, and each branch casts the slots
 * back in the same positions, so slot order and kind must agree.
 */
package app.settings.ui

import android.view.MotionEvent
import android.view.View
import app.actions.ActionInvoker
import app.language.LanguageState
import app.profile2.ProfileComposables
import app.recommendation.RecommendationComposables
import app.recommendation.RecommendationType
import app.compose.k2_2
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import app.coroutines2.y2_2
import app.charset.f6_2
import h0.d_2
import h0.g2_2
import h0.j_2
import he.f0_2
import androidx.compose.runtime.Composer.Companion as o_2
import androidx.compose.runtime.MutableState as q1_2
import androidx.compose.runtime.ComposerImpl as r_2
import v2.n0_2
import androidx.compose.ui.Modifier.Companion as q_2
import androidx.compose.ui.Modifier as t_2
import androidx.compose.ui.node.ComposeUiNode.Companion as i_2
import yads.cr_2
import yads.ip3
import yads.iq
import yads.lq_2
import yads.nt3
import yads.nw_2
import yads.s8_2
import yads.yg3
import yads.zy0

/**
 * Two-argument function whose body is chosen by [kind]. For the composable kinds the
 * arguments are the composer and its change flags.
 */
class SettingsScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    // The trailing int is ignored; this form always builds kind 4.
    constructor(
        type: RecommendationType,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        unusedKind: Int,
    ) : this(
        first = type,
        second = firstAction,
        third = secondAction,
        fourth = thirdAction,
        fifth = fourthAction,
        kind = 4,
    )

    /**
     * The values are stored in a different order from the parameters. names, englishNames and
     * codes go to first, second and third, state goes to fourth and the handler to fifth. Kind 0
     * in invoke reads them back from exactly these slots.
     */
    constructor(
        names: Array<String>,
        state: LanguageState,
        onIntentHandle: (Any?) -> Unit,
        englishNames: Array<String>,
        codes: Array<String>,
    ) : this(
        first = names,
        second = englishNames,
        third = codes,
        fourth = state,
        fifth = onIntentHandle,
        kind = 0,
    )

    /**
     * Kinds 0, 3, 4 and the fallback return Unit, while kinds 1 and 2 return whatever their
     * delegate returns. Every slot and argument is cast to the type its branch expects, so slots
     * filled for one kind but tagged with another end in ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val baseModifier = q_2.a
        val empty = o_2.a

        return when (kind) {
            0 -> {
                val names = first as Array<String>
                val state = fourth as LanguageState
                val onIntentHandle = fifth as (Any?) -> Unit
                val englishNames = second as Array<String>
                val codes = third as Array<String>
                val changed = arg2 as Int
                val composer = arg1 as r_2
                // The low two bits of changed decide the second argument to a0, which is false
                // only when they equal 2. So changed = 2 gives false, and 0, 1 or 3 give true.
                // When a0 returns false, the else branch calls d0 and no rows are emitted.
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val modifier = o0.c_2.c(k2_2.b(baseModifier, k2_2.a(composer), true))
                    val measurePolicy = h0.v_2.a(j_2.c, x1.c_2.o, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = m20.b_2.s(composer, modifier)
                    val factory = i_2.b
                    // The node sequence below runs only when composer.a is non-null. Otherwise
                    // j1.t_2.r is called and a NullPointerException ends the call before n0.
                    if (composer.a == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composer.n0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.x0()
                    }
                    // These five calls hand over the measure policy, local map, key hash and
                    // materialized modifier in a fixed order. They come after n0 and before any
                    // child row is emitted.
                    j1.t_2.B(i_2.g, composer, measurePolicy)
                    j1.t_2.B(i_2.f, composer, localMap)
                    j1.t_2.q(composer, keyHash, i_2.j)
                    j1.t_2.x(composer, i_2.k)
                    j1.t_2.B(i_2.d, composer, materialized)
                    composer.j0(37244178)
                    // Row 0 is the system-language row, and rows 1 to names.size map to array
                    // index i - 1. With three names the loop runs i = 0..3 and reads indexes 0..2,
                    // so englishNames and codes must be at least as long as names.
                    val size = names.size + 1 // +1 for system language
                    val items = ArrayList<Any>(size)
                    for (i in 0 until size) {
                        if (i == 0) {
                            composer.j0(335872776)
                            val title = f0_2.a0(R.string.settings_language_system_language, composer)
                            // The system row is checked exactly when the state holds no language
                            // code.
                            val checked = state.languageCode == null
                            val handlerChanged = composer.f(onIntentHandle)
                            var onClick: Any? = composer.V()
                            // A new IntentAction is built only when the handler check is true or
                            // the value read back is the empty marker. Otherwise the earlier
                            // object is reused as onClick.
                            if (handlerChanged || onClick === empty) {
                                onClick = IntentAction(0, onIntentHandle)
                                composer.u0(onClick)
                            }
                            // defaults = 2 marks the subtitle as not passed, so SettingsItem
                            // renders this row with a null subtitle.
                            SettingsItem(title, null, checked, onClick as () -> Unit, composer, 0, 2)
                            composer.q(false)
                        } else {
                            composer.j0(336431334)
                            val index = i - 1
                            val title = names[index]
                            val subtitle = englishNames[index]
                            // Only a row whose code equals state.languageCode is checked. A null
                            // code in the state leaves every language row unchecked.
                            val checked = codes[index] == state.languageCode
                            // The three checks are joined with or, not ||, so every one of them
                            // runs on each pass even after an earlier one is true.
                            val inputsChanged = composer.h(codes) or composer.d(i) or composer.f(onIntentHandle)
                            var onClick: Any? = composer.V()
                            if (inputsChanged || onClick === empty) {
                                // SelectLanguageAction receives the row number i, which is one
                                // more than the array index used above, together with the whole
                                // codes array.
                                onClick = SelectLanguageAction(codes, i, onIntentHandle)
                                composer.u0(onClick)
                            }
                            SettingsItem(title, subtitle, checked, onClick as () -> Unit, composer, 0, 0)
                            composer.q(false)
                        }
                        items.add(Unit)
                    }
                    // The j0(37244178) before the loop is followed here by q(false). Then q(true)
                    // ends the branch, the same closing call used by kind 3 and the fallback.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.d0()
                }
                Unit
            }
            // Returns the result of cr_2.a. The five slots and then arg1 and arg2 are cast and
            // passed in that order.
            1 -> cr_2.a(
                first as iq,
                second as lq_2,
                third as s8_2,
                fourth as ip3,
                fifth as yg3,
                arg1 as nt3,
                arg2 as com.monetization.ads.mediation.banner.b_2,
            )
            // Returns the result of zy0.b, with the stored zy0 first and the View and MotionEvent
            // from invoke last. A wrong argument type throws ClassCastException at its cast.
            2 -> zy0.b(
                first as zy0,
                second as nw_2,
                third as View,
                fourth as List<*>,
                fifth as List<*>,
                arg1 as View,
                arg2 as MotionEvent,
            )
            // The five callbacks are read in the order settings, share, mail, privacy policy,
            // clear data. Their entries are passed to imageMessage in the same order.
            3 -> {
                val onSettingsClick = first as () -> Unit
                val onShareClick = second as () -> Unit
                val onMailClick = third as () -> Unit
                val onPrivacyPolicyClick = fourth as () -> Unit
                val onClearDataClick = fifth as () -> Unit
                val changed = arg2 as Int
                val composer = arg1 as r_2
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // The same 16f is used for the outer modifier and as the second argument to
                    // z8_2.p for entries two to five.
                    val spacing = 16f
                    val modifier = d_2.u(baseModifier, spacing)
                    val measurePolicy = h0.v_2.a(j_2.e, x1.c_2.o, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = m20.b_2.s(composer, modifier)
                    val factory = i_2.b
                    if (composer.a == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composer.n0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(i_2.g, composer, measurePolicy)
                    j1.t_2.B(i_2.f, composer, localMap)
                    j1.t_2.q(composer, keyHash, i_2.j)
                    j1.t_2.x(composer, i_2.k)
                    j1.t_2.B(i_2.d, composer, materialized)

                    // Only the first entry takes its modifier from g2_2.e directly. The four after
                    // it get theirs from z8_2.p with the spacing.
                    val settingsModifier = g2_2.e(baseModifier, 1.0f)
                    val settingsText = f0_2.a0(R.string.profile_settings, composer)
                    val settingsIcon = d3.b_2.a(R.drawable.profile_settings_icon, 0, composer)
                    val settingsChanged = composer.f(onSettingsClick)
                    var settingsAction: Any? = composer.V()
                    if (settingsChanged || settingsAction === empty) {
                        // ActionInvoker codes 22 to 26 go to the five entries in order. Each
                        // wrapper is rebuilt only when its own callback check is true or the read
                        // value is the empty marker.
                        settingsAction = ActionInvoker(22, onSettingsClick)
                        composer.u0(settingsAction)
                    }
                    ProfileComposables.imageMessage(
                        settingsModifier, settingsIcon, settingsText, null,
                        settingsAction as () -> Unit, composer, 3142,
                    )

                    val shareModifier = z8_2.p(baseModifier, spacing, composer, baseModifier, 1.0f)
                    val shareText = f0_2.a0(R.string.profile_share, composer)
                    val shareIcon = d3.b_2.a(R.drawable.profile_share_icon, 0, composer)
                    val shareChanged = composer.f(onShareClick)
                    var shareAction: Any? = composer.V()
                    if (shareChanged || shareAction === empty) {
                        shareAction = ActionInvoker(23, onShareClick)
                        composer.u0(shareAction)
                    }
                    ProfileComposables.imageMessage(
                        shareModifier, shareIcon, shareText, null,
                        shareAction as () -> Unit, composer, 3142,
                    )

                    val mailModifier = z8_2.p(baseModifier, spacing, composer, baseModifier, 1.0f)
                    val mailText = f0_2.a0(R.string.profile_mail, composer)
                    val mailIcon = d3.b_2.a(R.drawable.profile_mail_icon, 0, composer)
                    val mailChanged = composer.f(onMailClick)
                    var mailAction: Any? = composer.V()
                    if (mailChanged || mailAction === empty) {
                        mailAction = ActionInvoker(24, onMailClick)
                        composer.u0(mailAction)
                    }
                    ProfileComposables.imageMessage(
                        mailModifier, mailIcon, mailText, null,
                        mailAction as () -> Unit, composer, 3142,
                    )

                    val privacyModifier = z8_2.p(baseModifier, spacing, composer, baseModifier, 1.0f)
                    val privacyText = f0_2.a0(R.string.profile_privacy_policy, composer)
                    val privacyIcon = d3.b_2.a(R.drawable.profile_privacy_policy_icon, 0, composer)
                    val privacyChanged = composer.f(onPrivacyPolicyClick)
                    var privacyAction: Any? = composer.V()
                    if (privacyChanged || privacyAction === empty) {
                        privacyAction = ActionInvoker(25, onPrivacyPolicyClick)
                        composer.u0(privacyAction)
                    }
                    ProfileComposables.imageMessage(
                        privacyModifier, privacyIcon, privacyText, null,
                        privacyAction as () -> Unit, composer, 3142,
                    )

                    val clearDataModifier = z8_2.p(baseModifier, spacing, composer, baseModifier, 1.0f)
                    val clearDataText = f0_2.a0(R.string.profile_clear_data, composer)
                    val clearDataIcon = d3.b_2.a(R.drawable.profile_clear_data_icon, 0, composer)
                    val clearDataChanged = composer.f(onClearDataClick)
                    var clearDataAction: Any? = composer.V()
                    if (clearDataChanged || clearDataAction === empty) {
                        clearDataAction = ActionInvoker(26, onClearDataClick)
                        composer.u0(clearDataAction)
                    }
                    ProfileComposables.imageMessage(
                        clearDataModifier, clearDataIcon, clearDataText, null,
                        clearDataAction as () -> Unit, composer, 3142,
                    )
                    composer.q(true)
                } else {
                    composer.d0()
                }
                Unit
            }
            // arg2 is not read in this kind. arg1 is cast to j1.p_2, and the flags are always
            // j1.t_2.F(1).
            4 -> {
                RecommendationComposables.RecommendationCard(
                    first as RecommendationType,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    fifth as () -> Unit,
                    arg1 as j1.p_2,
                    j1.t_2.F(1),
                )
                Unit
            }
            else -> {
                val modifier = first as t_2
                val observedState = second as q1_2
                val mainContent = third as r1.f_2
                val boxContent = fourth as x0.b_2
                val action = fifth as () -> Unit
                val changed = arg2 as Int
                val composer = arg1 as r_2
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    var onChange: Any? = composer.V()
                    // This y2_2 is built only when the read value is the empty marker. Unlike the
                    // inputs of the click wrappers, observedState is never compared.
                    if (onChange === empty) {
                        onChange = y2_2(observedState, 21)
                        composer.u0(onChange)
                    }
                    // m20.b_2.s receives the modifier that n0_2.g has wrapped with onChange, not
                    // the raw modifier.
                    val observedModifier = n0_2.g(modifier, onChange as (Any?) -> Unit)
                    val measurePolicy = h0.p_2.d(x1.c_2.b, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = m20.b_2.s(composer, observedModifier)
                    val factory = i_2.b
                    if (composer.a == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composer.n0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(i_2.g, composer, measurePolicy)
                    j1.t_2.B(i_2.f, composer, localMap)
                    j1.t_2.q(composer, keyHash, i_2.j)
                    j1.t_2.x(composer, i_2.k)
                    j1.t_2.B(i_2.d, composer, materialized)
                    // mainContent runs before boxContent, with flags 0 and 6 respectively. action
                    // is passed only to boxContent.
                    mainContent.invoke(composer, 0)
                    boxContent.b(action, composer, 6)
                    composer.q(true)
                } else {
                    composer.d0()
                }
                Unit
            }
        }
    }
}
