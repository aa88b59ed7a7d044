/*
 * Shows ReadingFragment under the premium tag and checks the colour in which its get_premium title
 * is laid out. The semantics GetTextLayoutResult action fills a list with the node's layout, and
 * the text style in that layout's input must equal the light scheme's onBackground.
 */
package app.theme

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import app.background.ReadingFragment
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    /** The paywall is drawn in the app theme: its title takes onBackground of the light scheme. */
    @Test
    fun paywallTitleTakesTheLightSchemeColour() {
        // Committed on the UI thread with a back stack entry; waitForIdle then lets the fragment
        // and Compose settle before the node is looked up.
        rule.runOnUiThread {
            rule.activity.supportFragmentManager.beginTransaction()
                .add(R.id.container, ReadingFragment.create(), "premium").addToBackStack("premium").commit()
        }
        rule.waitForIdle()
        val layouts = mutableListOf<TextLayoutResult>()
        // The action adds the node's TextLayoutResult to the list; single fails if it added none
        // or several.
        rule.onNodeWithText(rule.activity.getString(R.string.get_premium)).fetchSemanticsNode()
            .config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        assertEquals(ColorTokens.lightScheme.onBackground, layouts.single().layoutInput.style.color)
    }
}
