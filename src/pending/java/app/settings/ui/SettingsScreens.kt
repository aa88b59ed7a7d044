/*
 * Three functions take a ComposerImpl and change flags. LanguageSettingsScreen reads three string
 * arrays and passes them, with the state, to a kind-0 SettingsScreenLambda. SettingsItem wraps one
 * row in a ContentRenderer. AppSettingsScreen collects the view model's state flow and hands it to
 * ComposeLambdaWrapper2. Each computes dirty bits, takes either the rendering branch or d0, and
 * then stores a restarter with its arguments in scope.d when u() is non-null.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.language.LanguageState
import app.language.OnActivityReloaded
import app.reminder.findActivity
import app.restart.ScopeRestarter
import app.settings.LanguageViewModel
import app.theme.ColorTokens
import app.theme.RalviLinColors
import app.ui.ComposeLambdaWrapper2
import app.ui.RecomposeLambda
import com.ralvilin.alexander.ralvilin.R
import app.charset.f6_2
import app.charset.l8_2
import h0.w2_2
import he.f0_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.ComposerImpl as r_2
import r1.g_2
import androidx.compose.ui.Modifier as t_2

fun LanguageSettingsScreen(
    modifier: t_2?,
    state: LanguageState,
    onIntentHandle: (Any?) -> Unit,
    composer: p_2,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.l0(-883296545)
    val dirty = changed or
        (if (composerImpl.f(modifier)) 4 else 2) or
        (if (composerImpl.f(state)) 32 else 16) or
        (if (composerImpl.h(onIntentHandle)) 256 else 128)
    // With changed = 0 and no input reporting a change, dirty is 2 | 16 | 128 = 146, and the
    // masked value equals 146, so the second argument is false. A changed state adds 32 instead of
    // 16, giving 130, so it is true.
    if (composerImpl.a0(dirty and 1, (dirty and 0x93) != 146)) {
        // The kind-0 lambda reads these three arrays in parallel by index, so their entries must
        // line up.
        val names = f0_2.Z(R.array.settings_language_names, composerImpl)
        val englishNames = f0_2.Z(R.array.settings_language_names_english, composerImpl)
        val codes = f0_2.Z(R.array.settings_language_codes, composerImpl)
        l8_2.a(
            modifier,
            null,
            (composerImpl.j(ColorTokens.localColors) as RalviLinColors).background,
            0L,
            0.0f,
            0.0f,
            null,
            g_2.e(225825572, SettingsScreenLambda(names, state, onIntentHandle, englishNames, codes), composerImpl),
            composerImpl,
            (dirty and 0xe) or 0xc00000,
            122,
        )
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restarter gets the original changed value, not dirty, along with kind 2.
        scope.d = ScopeRestarter(modifier, state, onIntentHandle, changed, 2)
    }
}

fun SettingsItem(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onClick: () -> Unit,
    composer: p_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.l0(471335198)
    val titleDirty = changed or (if (composerImpl.f(title)) 4 else 2)
    // Bit 2 of defaults means the subtitle was not passed.
    val subtitleDefault = defaults and 2
    val subtitleDirty: Int
    var currentSubtitle: String?
    if (subtitleDefault != 0) {
        // 0x30 sets both the 32 and 16 bits, so a defaulted subtitle never by itself makes the
        // masked test differ from 1170.
        subtitleDirty = titleDirty or 0x30
        currentSubtitle = subtitle
    } else {
        currentSubtitle = subtitle
        subtitleDirty = titleDirty or (if (composerImpl.f(subtitle)) 32 else 16)
    }
    val dirty = subtitleDirty or
        (if (composerImpl.g(checked)) 256 else 128) or
        (if (composerImpl.h(onClick)) 2048 else 1024)
    if (composerImpl.a0(dirty and 1, (dirty and 0x493) != 1170)) {
        // On the rendering path a defaulted subtitle becomes null, and SettingsItemRecomposer
        // receives that null.
        if (subtitleDefault != 0) {
            currentSubtitle = null
        }
        l8_2.a(
            null,
            null,
            (composerImpl.j(ColorTokens.localColors) as RalviLinColors).background,
            0L,
            0.0f,
            0.0f,
            null,
            g_2.e(1747896291, ContentRenderer(checked, onClick, title, currentSubtitle), composerImpl),
            composerImpl,
            12582912,
            123,
        )
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = SettingsItemRecomposer(title, currentSubtitle, checked, onClick, changed, defaults)
    }
}

fun AppSettingsScreen(
    modifier: t_2?,
    viewModel: LanguageViewModel,
    composer: p_2,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.l0(-516412570)
    val dirty = (if (composerImpl.h(viewModel)) 32 else 16) or changed
    // Only viewModel is checked. With changed = 2 and no change, dirty is 18 and the test gives
    // false. A changed viewModel gives 34, which masks to 2, so the test is true.
    if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
        val state = j1.t_2.e(viewModel.stateFlow(), composerImpl)
        f6_2.a(
            modifier,
            null,
            null,
            null,
            null,
            0,
            (composerImpl.j(ColorTokens.localColors) as RalviLinColors).background,
            0L,
            w2_2.a(0, 14),
            g_2.e(-865159371, ComposeLambdaWrapper2(1, viewModel, state), composerImpl),
            composerImpl,
            805306374,
            190,
        )
        // The activity found from the local Context is recreated only if findActivity returns one.
        // OnActivityReloaded is sent to the view model in either case, after the recreate call.
        if ((state.value as LanguageState).reloadActivity) {
            composerImpl.j0(126548766)
            val activity = (composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context).findActivity()
            activity?.recreate()
            viewModel.handleIntent(OnActivityReloaded)
            composerImpl.q(false)
        } else {
            composerImpl.j0(126700604)
            composerImpl.q(false)
        }
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = RecomposeLambda(modifier, viewModel, changed, 2)
    }
}
