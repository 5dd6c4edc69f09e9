/*
 * Exercises ARouter navigation as the app's startup sets it up, in three cases: a path that starts
 * an activity, a path that yields a fragment carrying extras, and a deep link that MainActivity
 * handles. Each test touches the Robolectric application first, so the app's start has run before
 * ARouter.getInstance() is used.
 */
package app.kits.tab.router

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import app.main.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The route tables that arouter-compiler made, as the app's start registers them. */
@RunWith(RobolectricTestRunner::class)
class AppRoutesTest {

    @Test
    fun aRouteOpensItsActivity() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/main").navigation(app)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aFragmentRouteHandsItsExtrasToTheFragment() {
        // The result is unused, because the call only makes sure the application exists, and with
        // it the router setup, before the route is built.
        RuntimeEnvironment.getApplication()
        // With no context, navigation() returns the fragment instance and starts nothing, and the
        // withString and withInt extras must arrive as its arguments bundle.
        val page = ARouter.getInstance().build("/pipe/sense/web").withString("k", "v").withInt("n", 3).navigation() as Fragment
        assertEquals("v", page.requireArguments().getString("k"))
        assertEquals(3, page.requireArguments().getInt("n"))
    }

    @Test
    fun aDeepLinkToAPageOpensIt() {
        // The part after the fixed scheme and path is computed at run time, and the test expects
        // the resulting link to open ContainerActivity.
        val link = "app://open/base/page/container" + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 65)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.dataUrl = Uri.parse(link).toString()
        main.handleDeepLink()
        // Draining the main looper runs anything handleDeepLink posted before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.container.ContainerActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component?.className)
    }
}
