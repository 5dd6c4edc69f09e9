/*
 * Starts the app the way the system does. It queries the package manager for the main/launcher
 * intent in the app's own package, builds that activity with the intent and drives it to resumed.
 * It then gathers the visible texts from the window and from any dialog fragments, prints them,
 * and writes a PNG under target/. NATIVE graphics mode makes draw render real pixels into the
 * bitmap.
 */
package net.qiandroiddk.rufctssonar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as a user would: the Application, then the Activity that the manifest declares as the
 * launcher. Prints the screen it reaches (the Activity and the texts shown) and writes a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest {

    @Test
    fun startsFromTheLauncherAndShowsItsScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails the test unless exactly one activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, main).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        val texts = textsOf(screen.window.decorView)
        println("Screen: ${screen.javaClass.name}")
        texts.forEach { println("  text: $it") }
        // a first start shows the privacy/terms consent dialog over the launcher's screen
        val dialogTexts = (screen as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().flatMap { textsOf(it.requireDialog().window!!.decorView) }
        dialogTexts.forEach { println("  dialog text: $it") }
        // The PNG is written before the assertions, so a picture exists even when they fail.
        writePng(screen.window.decorView, File("target/screen-launcher.png"))

        assertEquals(launcher, screen.javaClass.name)
        assertTrue(texts.contains(app.getString(R.string.app_name)))
        assertTrue(dialogTexts.contains(app.getString(R.string.open_welcome_agree)))
    }

    /**
     * Depth-first walk: a view that is not VISIBLE drops its whole subtree, and a TextView,
     * including a Button, gives its text when not blank. A ViewGroup joins its children's texts in
     * child order, and any other view gives nothing.
     */
    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun writePng(root: View, file: File) {
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each is
        // raised to at least 1.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/ when it is missing; a bare file name has no parent, and the ?.
        // skips the call.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  png: ${file.absolutePath}")
    }
}
