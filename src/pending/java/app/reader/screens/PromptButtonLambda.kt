/*
 * Draws the label of a prompt TextButton. Variant 0 shows the settings string in config.primary,
 * and any other variant shows the later string in config.muted, both with the same style.
 */
package app.reader.screens

import com.ralvilin.alexander.ralvilin.R
import app.charset.j9_2
import h0.d2_2
import he.f0_2
import app.serial.mapper.f1_2
import kotlin.jvm.internal.Intrinsics
import theme.Palette
import kotlin.Unit as l0_2

/**
 * style is shared by both variants; only the string and its Palette color differ.
 */
class PromptButtonLambda(
    val config: Palette,
    val style: f1_2,
    val variant: Int,
) : i10.f_2 {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = l0_2.a
        val scope = p1 as d2_2
        val r = p2 as j1.r_2
        val changed = p3 as Int
        Intrinsics.checkNotNullParameter(scope, "\$this\$TextButton")
        // Uses the same test as the button bodies: bit 0, and whether bits 0 and 4 differ from
        // exactly 16. When the test fails, only r.d0() runs and j9_2.c is never called.
        if (r.a0(changed and 1, (changed and 0x11) != 16)) {
            when (variant) {
                // Every variant other than 0, not only 1, falls to the later label.
                0 -> j9_2.c(
                    f0_2.a0(R.string.notifications_prompt_settings, r),
                    null,
                    config.primary,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    r,
                    0,
                    0,
                    131066,
                )
                else -> j9_2.c(
                    f0_2.a0(R.string.notifications_prompt_later, r),
                    null,
                    config.muted,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    r,
                    0,
                    0,
                    131066,
                )
            }
        } else {
            r.d0()
        }
        return unit
    }
}
