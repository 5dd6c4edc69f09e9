/*
 * Hosts container content under a toolbar, drawing the window behind a transparent status bar and
 * keeping the toolbar title in step with the activity title. setupWindow must run before
 * getContainerId or either setTitle overload, since all three read the lateinit binding.
 */
package app.ui.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.container2.ContainerActivity
import app.open.R
import app.open.databinding.OpenActivityContainerTitleBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {
    lateinit var binding: OpenActivityContainerTitleBinding

    override fun setupWindow(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.open_activity_container_title)

        // Transparent status bar with the content laid out behind it
        window.let {
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip the
            // cutout setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = it.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Writing the attributes back makes the window apply the changed cutout mode.
                it.attributes = lp
            }
        }

        // The toolbar's navigation icon acts like the system back action.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getContainerId(): Int {
        return binding.container.id
    }

    /**
     * Both overloads call super first, so the activity title and the toolbar title stay the same.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarLayout.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarLayout.toolbar.setTitle(titleId)
    }
}
