/*
 * Hosts one fragment chosen at runtime. loadFragment reads a route path from the launching
 * intent's extras, resolves it through ARouter with those extras, and shows the resulting Fragment
 * in the view given by getContainerId. setupWindow draws content edge to edge under a transparent
 * status bar. If no fragment is resolved, the activity pops its back stack or finishes.
 */
package app.container2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.base.BaseCompatActivity
import app.crash.AppLogger
import app.crash.FragmentReplacer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Activity容器，仅用于承载fragment
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : BaseCompatActivity() {

    companion object {
        init {
            // Runs once, when the class is first loaded.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 15)
        }
    }

    /**
     * 本容器用于在activity上展示fragment
     * 默认返回的就是content
     */
    open fun getContainerId(): Int{
        // Subclasses can override this to place the fragment in a view of their own layout. The
        // default is the window's root content view.
        return android.R.id.content
    }

    /**
     * 设置状态栏
     */
    override fun setupWindow(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        // These flags let content extend behind the transparent status bar while keeping the
        // layout insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //兼容刘海屏，全屏显示
            val lp: WindowManager.LayoutParams = window.attributes
            // On Android 9 and later, short-edges mode lets the window use the area beside a
            // display cutout.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
    }

    /**
     * 加载fragment
     */
    override fun loadFragment() {
        val intent = intent
        val extras = intent.extras
        val clazz: String?
        var fragment: Fragment? = null
        // Missing extras or a missing path only log an error and leave fragment null, so the
        // fallback below runs.
        if (extras == null) {
            AppLogger.logError(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 91),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 203))
        } else {
            clazz = extras.getString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 78))
            if (clazz == null) {
                AppLogger.logError(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 186),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 213))
            } else {
                AppLogger.logInfo(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 61),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 165) + clazz)
                // One entry is dropped before the remaining extras are forwarded to the routed
                // fragment.
                extras.remove(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 95))
                val findFragment = ARouter.getInstance().build(clazz).with(extras).navigation()
                // Navigation may yield something other than a Fragment, and only a Fragment is
                // kept.
                if (findFragment is Fragment) {
                    fragment = findFragment
                }
            }
        }
        AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 181),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 46) + fragment)
        if (fragment != null) {
            FragmentReplacer.showFragment(supportFragmentManager, fragment, getContainerId(), "")
        } else {
            // With no fragment to show, going back one fragment is preferred over closing the
            // activity.
            if(supportFragmentManager.backStackEntryCount > 0){
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }
}
