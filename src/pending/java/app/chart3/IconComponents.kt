/*
 * Builds four list rows. Each row takes an icon painter, a title, an optional secondary text and a
 * container color, read as the surface color of AppColors through ColorTokens.shapes.
 * IconTextButton and IconDropdownMenu pass a content lambda to l8_2.a. ClickableIconText and
 * IconSwitchRow pass a remembered action to l8_2.c. Each function folds its arguments into a dirty
 * bit mask and uses it to choose between emitting content and calling d0. Then, if u() returns a
 * scope, it stores a restart object with the same arguments in that scope's d field.
 */
@file:JvmName("IconComponents")
package app.chart3

import app.dispatch.ChainedAction
import app.reader.screens.ReaderLambda
import app.theme.AppColors
import app.theme.ColorTokens
import app.charset.l8_2
import h0.m1_2
import rows.IconSwitchRowRestart

/** Side length of the row icon. */
@JvmField
val iconSize: Float = 24f

/**
 * IconTextButton takes no defaults mask, so secondaryText is always compared and passed through as
 * given. It builds LabelContent with variant 1, which lands in that class's else branch.
 */
fun IconTextButton(
    modifier: m1_2?,
    iconPainter: j2.b_2,
    text: String,
    secondaryText: String?,
    composer: j1.p_2,
    changed: Int
) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-992564912)
    // Two bits per parameter record whether it changed since the last composition.
    val dirty = (changed or (if (composerImpl.f(modifier)) 4 else 2) or (if (composerImpl.h(iconPainter)) 32 else 16)
            or (if (composerImpl.f(text)) 256 else 128) or (if (composerImpl.f(secondaryText)) 2048 else 1024))
    // The mask 0x493 keeps bit 0 and bits 1, 4, 7 and 10, whose values 2, 16, 128 and 1024 sum to
    // 1170. With all four inputs reported unchanged and bit 0 clear, the second argument is false.
    // Example: a new text adds 256 instead of 128, the masked value drops to 1042, and the
    // argument becomes true.
    if (composerImpl.a0(dirty and 1, (dirty and 0x493) != 1170)) {
        // (dirty and 0xe) forwards only bits 1 to 3 of dirty, which hold the modifier's flags, and
        // combines them with 0xc00000.
        l8_2.a(
            modifier, null, (composerImpl.j(ColorTokens.shapes) as AppColors).surface, 0L, 0.0f, 0.0f, null,
            r1.g_2.e(-171950165, LabelContent(iconPainter, text, secondaryText, 1), composerImpl),
            composerImpl, (dirty and 0xe) or 0xc00000, 122
        )
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object gets the caller's changed value rather than dirty, together with the
        // same four arguments.
        scope.d = IconRowRestart(modifier, iconPainter, text, secondaryText, changed, 0)
    }
}

/**
 * Unlike IconTextButton, this function never compares modifier, so bits 1 to 3 come only from
 * changed. onClick takes the 8192/16384 slot in bits 13 to 15.
 */
fun ClickableIconText(
    modifier: x1.t_2,
    iconPainter: j2.b_2,
    text: String,
    secondaryText: String?,
    onClick: i10.a_2,
    composer: j1.p_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(334581206)
    val flags = changed or (if (composerImpl.h(iconPainter)) 32 else 16) or (if (composerImpl.f(text)) 256 else 128)
    // Bit 8 of defaults: secondaryText was not passed.
    val secondaryTextDefault = defaults and 8
    val withSecondary: Int
    var secondary: String?
    if (secondaryTextDefault != 0) {
        // For an omitted secondaryText, 0xc00 sets bits 10 and 11 without calling f. Bit 10 (1024)
        // is inside the test mask below, so omitting secondaryText never by itself makes the
        // second argument of a0 true.
        withSecondary = flags or 0xc00
        secondary = secondaryText
    } else {
        secondary = secondaryText
        withSecondary = flags or (if (composerImpl.f(secondaryText)) 2048 else 1024)
    }
    val dirty = withSecondary or (if (composerImpl.h(onClick)) 16384 else 8192)
    // The mask 0x2493 adds bit 13 for onClick. 9362 equals 2+16+128+1024+8192. The 2 in bit 1 can
    // come only from changed, since modifier is not compared here.
    if (composerImpl.a0(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (secondaryTextDefault != 0) {
            // This resolved null is also what the restart object receives. When a0 returns false,
            // the restart object gets the caller's secondaryText instead.
            secondary = null
        }
        val containerColor = (composerImpl.j(ColorTokens.shapes) as AppColors).surface
        // This is true only when bits 13 to 15 equal exactly 16384, meaning h(onClick) returned
        // true and changed added nothing else in that slot.
        val onClickChanged = (dirty and 0xe000) == 16384
        // Remembered click handler, recreated when onClick changes.
        var clickAction = composerImpl.V()
        // A new ChainedAction(5, onClick) is built and handed to u0 when the onClick slot shows a
        // change or when V() returned j1.o_2.a. Otherwise the value from V() is reused.
        if (onClickChanged || clickAction === j1.o_2.a) {
            clickAction = ChainedAction(5, onClick)
            composerImpl.u0(clickAction)
        }
        // The click action goes first, ahead of modifier. LabelContent gets variant 0, the only
        // value that selects its first branch.
        l8_2.c(
            clickAction as i10.a_2, modifier, false, null, containerColor, 0L, 0.0f, 0.0f, null, null,
            r1.g_2.e(-283028501, LabelContent(iconPainter, text, secondary, 0), composerImpl), composerImpl, 48, 1004
        )
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // defaults is passed on unchanged, next to the resolved secondary.
        scope.d = ClickableIconTextRestart(modifier, iconPainter, text, secondary, onClick, changed, defaults)
    }
}

/**
 * The slots after modifier run icon 16/32, text 128/256, isExpanded 1024/2048, onClick 8192/16384,
 * onSelectOption 65536/131072, options 524288/1048576 and selectedIndex 4194304/8388608.
 * secondaryText takes bits 25 and 26, and both are set at once when it is omitted.
 */
fun IconDropdownMenu(
    modifier: x1.t_2,
    icon: j2.b_2,
    text: String,
    isExpanded: Boolean,
    onClick: i10.a_2,
    onSelectOption: i10.c_2,
    options: List<*>?,
    selectedIndex: Int,
    secondaryText: String?,
    composer: j1.p_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(1868651364)
    val flags = (changed or (if (composerImpl.h(icon)) 32 else 16) or (if (composerImpl.f(text)) 256 else 128)
            or (if (composerImpl.g(isExpanded)) 2048 else 1024)
            or (if (composerImpl.h(onClick)) 16384 else 8192) or (if (composerImpl.h(onSelectOption)) 131072 else 65536)
            or (if (composerImpl.h(options)) 1048576 else 524288) or (if (composerImpl.d(selectedIndex)) 8388608 else 4194304))
    // Bit 0x100 of defaults: secondaryText was not passed.
    val secondaryTextDefault = defaults and 0x100
    val dirty: Int
    var secondary: String?
    if (secondaryTextDefault != 0) {
        dirty = flags or 0x6000000
        secondary = secondaryText
    } else {
        secondary = secondaryText
        dirty = flags or (if (composerImpl.f(secondaryText)) 67108864 else 33554432)
    }
    // 38347922 equals 2+16+128+1024+8192+65536+524288+4194304+33554432, the low bit of every slot.
    // Its bit-1 value of 2 can only come from changed, because modifier is never compared.
    if (composerImpl.a0(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        if (secondaryTextDefault != 0) {
            secondary = null
        }
        // 12582918 equals 0xc00000 or 6. It is a fixed value, where IconTextButton passes (dirty
        // and 0xe) or 0xc00000 at this position.
        l8_2.a(
            modifier, null, (composerImpl.j(ColorTokens.shapes) as AppColors).surface, 0L, 0.0f, 0.0f, null,
            r1.g_2.e(
                -1379773057,
                DropdownRowContent(icon, text, secondary, onClick, isExpanded, options, selectedIndex, onSelectOption),
                composerImpl
            ),
            composerImpl, 12582918, 122
        )
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = IconDropdownMenuRestart(
            modifier, icon, text, isExpanded, onClick, onSelectOption, options, selectedIndex, secondary, changed, defaults
        )
    }
}

/**
 * Icon text switch row with toggle functionality.
 * @param modifier Modifier for the container
 * @param isEnabled Switch state
 * @param iconPainter Icon to display
 * @param text Main text content
 * @param secondaryText Optional secondary text (null for no secondary text)
 * @param onSwitchChange Callback when switch state changes
 */
fun IconSwitchRow(
    modifier: x1.t_2,
    isEnabled: Boolean,
    iconPainter: j2.b_2,
    text: String,
    secondaryText: String?,
    onSwitchChange: i10.c_2,
    composer: j1.p_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-281097857)
    // isEnabled takes the 16/32 slot here. That shifts iconPainter to 128/256 and text to
    // 1024/2048, compared with the other rows.
    val flags = (changed or (if (composerImpl.g(isEnabled)) 32 else 16) or (if (composerImpl.h(iconPainter)) 256 else 128)
            or (if (composerImpl.f(text)) 2048 else 1024))
    // Bit 0x10 of defaults: secondaryText was not passed.
    val secondaryTextDefault = defaults and 0x10
    val withSecondary: Int
    val secondary: String?
    if (secondaryTextDefault != 0) {
        // 0x6000 sets bits 13 and 14, so an omitted secondaryText satisfies the 8192 test bit
        // without calling f.
        withSecondary = flags or 0x6000
        secondary = secondaryText
    } else {
        secondary = secondaryText
        withSecondary = flags or (if (composerImpl.f(secondaryText)) 16384 else 8192)
    }
    val dirty = withSecondary or (if (composerImpl.h(onSwitchChange)) 131072 else 65536)
    // Under the mask 0x12493, the all-unchanged pattern is 74898, which equals
    // 2+16+128+1024+8192+65536. resolvedSecondary is assigned on both paths: it is null for an
    // omitted text only when content ran, and the caller's value otherwise.
    val resolvedSecondary: String?
    if (composerImpl.a0(dirty and 1, (0x12493 and dirty) != 74898)) {
        val effectiveSecondary = if (secondaryTextDefault != 0) null else secondary
        val containerColor = (composerImpl.j(ColorTokens.shapes) as AppColors).surface
        // isEnabled is passed into BoolAction when it is built. So the handler is rebuilt when
        // either the onSwitchChange slot is exactly 131072 or the isEnabled slot is exactly 32.
        val inputsChanged = ((0x70000 and dirty) == 131072) or ((dirty and 0x70) == 32)
        // Remembered toggle handler, recreated when the callback or the state changes.
        var toggleAction = composerImpl.V()
        if (inputsChanged || toggleAction === j1.o_2.a) {
            toggleAction = BoolAction(onSwitchChange, 0, isEnabled)
            composerImpl.u0(toggleAction)
        }
        resolvedSecondary = effectiveSecondary
        // The same isEnabled and onSwitchChange reach both BoolAction and ReaderLambda, so both
        // must stay in step when either is edited.
        l8_2.c(
            toggleAction as i10.a_2, modifier, false, null, containerColor, 0L, 0.0f, 0.0f, null, null,
            r1.g_2.e(
                -898707564,
                ReaderLambda(iconPainter, isEnabled, onSwitchChange, text, resolvedSecondary),
                composerImpl
            ),
            composerImpl, 48, 1004
        )
    } else {
        composerImpl.d0()
        resolvedSecondary = secondary
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // defaults and changed go on unchanged; secondary is the resolved value.
        scope.d = IconSwitchRowRestart(modifier, isEnabled, iconPainter, text, resolvedSecondary, onSwitchChange, changed, defaults)
    }
}
