/*
 * Launches the single activity under Robolectric on a fixed 411 x 891 dp xxhdpi screen and draws
 * its whole window into a PNG. It then prints every visible text in the view tree, including texts
 * composed by Compose. The main looper is drained before anything is read, and Koin is stopped
 * after each run so the next app start can start it again.
 */
package com.safonov.ralvilin.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: App starts from the manifest, SingleActivity is launched, the screen
 * is drawn to target/start.png and the texts shown are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreenshot {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startApp() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // The looper was drained just above, so the decor view is laid out by now; a zero
            // width or height would make createBitmap throw.
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                // Native graphics mode makes this draw real pixels into the bitmap.
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory, and the target folder must
                // already exist, since opening the stream does not create it.
                val png = File("target/start.png")
                // PNG is lossless, so the quality argument of 100 has no effect.
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen of ${activity.javaClass.simpleName} saved to ${png.absolutePath}")
                println("Texts shown:")
                texts(root).forEach { println("  $it") }
                assertTrue(png.length() > 0)
            }
        }
    }

    /**
     * Walks depth-first, children in index order, and skips any view that is not visible together
     * with its whole subtree. The Compose branch comes before the ViewGroup branch because the
     * Compose host view is itself a ViewGroup, and recursing into its Android children would miss
     * the composed texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Unmerged, every semantics node is listed with only its own properties, and each one adds
        // all entries of its Text list.
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
