/*
 * Starts MainActivity under Robolectric with native graphics and moves the Compose clock forward,
 * then reads the first screen twice: once as text from the semantics tree and once as pixels drawn
 * from the window's decor view.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: MainActivity under Robolectric (the host), pointed at the Supabase
 * stand-in. Prints the texts of the first screen and saves its picture to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Moves the test's Compose clock, not wall time, forward by 3,000 ms so timed work on the
        // first screen has run before the tree is read.
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForIdle()
        // generateSequence yields the root level, then each level's children, and ends when a
        // level is empty (ifEmpty gives null); flatten lists nodes top level first, and flatMap is
        // needed because one node can hold several texts.
        val texts = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                .flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }
                .toList()
        }
        println("First screen: " + texts.joinToString(" | "))
        val view = rule.activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so a view that has not been measured
        // (width or height 0) makes createBitmap throw.
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing runs on the UI thread; NATIVE graphics mode lets Robolectric render real pixels
        // into the canvas.
        rule.runOnUiThread { view.draw(Canvas(picture)) }
        // The path is relative to the working directory, and the target folder must already exist
        // or outputStream throws.
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/first-screen.png")
    }
}
