/*
 * Draws one of two text labels, chosen by the type given at construction. Type 0 shows the course
 * string uppercased, in the primary color with the large body style; any other value shows the
 * instruction string unchanged with the medium body style and a secondary font weight.
 */
package app.ui4

import app.charset.Text
import app.font.FontFamilyRef
import app.function.ComposableFunction
import app.resources.stringResource
import app.theme.ColorTokens
import app.ui.theme.AppTypography
import com.ralvilin.alexander.ralvilin.R

class ButtonLabelRenderer(val type: Int) : ComposableFunction {
    override fun invoke(scope: Any?, sel: Any?, choice: Any?) {
        val type = this.type
        when (type) {
            0 -> {
                Text(
                    text = stringResource(id = R.string.course_detailed).uppercase(),
                    color = ColorTokens.shapes.current.primary,
                    fontWeight = FontFamilyRef.defaultFontStyle(),
                    style = AppTypography.LocalTypography.current.bodyLarge,
                )
            }
            else -> {
                // Every type other than 0, including negatives, reaches this branch, and no color
                // argument is passed here.
                Text(
                    text = stringResource(id = R.string.exercise_instruction),
                    fontWeight = FontFamilyRef.secondaryFontStyle(),
                    style = AppTypography.LocalTypography.current.bodyMedium,
                )
            }
        }
    }
}
