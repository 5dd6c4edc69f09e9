/*
 * Hosts one of three media-cleaning screens, chosen by an action code in the launching intent.
 * initViews stores the intent's mode and a settings-held ActionDecorator on the shared
 * ItemsViewModel. It then sets the toolbar title and the action button's visibility, and places
 * the matching fragment into the container. The chosen fragment is kept in currentFragment so
 * onActivityResult can pass results to its removal queue before the base handling runs. Leaving
 * the screen clears the process-wide selection.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.crypto.StringDecryptor
import common.clean.module.databinding.CleanupActivityMediaCleanBinding as CleanupActivityCyleLorBinding
import app.media.track.ActionDecorator
import app.cylelor.ui.DocumentCleanFragment
import app.cylelor.ui.ImageCleanFragment
import app.selection.SelectionManager
import app.settings.SettingsHolder
import com.app.base.ui.binding.BaseBindingActivity
import app.ui.base.binding.BaseViewModel
import app.util.ByteStringDecoder
import app.viewmodel.ItemsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseBindingActivity() {

    /**
     * Stays null when the action is not 2, 3 or 4; the container then stays empty and no results
     * are passed on.
     */
    var currentFragment: Fragment? = null
    /**
     * Starts as IMG; each action branch overwrites it with its own screen's kind.
     */
    private var childFragment: ChildFragment = ChildFragment.IMG

    override fun initBundle(bundle: Bundle?) {}

    override fun initViews() {
        // 设置沉浸式状态栏
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // These flags, with the transparent status bar, let the layout draw behind the status
            // bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // Cutout mode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 内容延伸到刘海屏区域
                val lp = attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Assigning the params back to the window is what makes the cutout change take
                // effect.
                attributes = lp
            }
        }
        val intent = intent
        if (intent != null) {
            val mode =
                intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 181), 0)
            (sharedViewModel as ItemsViewModel).mode = mode
            val action = intent.getIntExtra(StringDecryptor.decode(byteArrayOf(), 43), 0)
            val o = SettingsHolder.getInstance()[ByteStringDecoder.decode(
                byteArrayOf(),
                7
            )]
            (sharedViewModel as ItemsViewModel).actionDecorator = o as? ActionDecorator
            // For example, action 3 picks the video fragment and shows the action view, and action
            // 4 picks documents and hides it. Any other value, including the default 0, picks
            // nothing.
            when (action) {
                2 -> {
                    childFragment = ChildFragment.IMG
                    (binding as CleanupActivityCyleLorBinding).titleBar.toolbar.setTitle(StringDecryptor.decode(byteArrayOf(), 209))
                    (binding as CleanupActivityCyleLorBinding).actionView.setVisibility(View.VISIBLE)
                    currentFragment = ImageCleanFragment()
                }
                3 -> {
                    childFragment = ChildFragment.VIDEO
                    (binding as CleanupActivityCyleLorBinding).titleBar.toolbar.setTitle(ByteStringDecoder.decode(byteArrayOf(), 113))
                    (binding as CleanupActivityCyleLorBinding).actionView.setVisibility(View.VISIBLE)
                    currentFragment = VideoCleanFragment()
                }
                4 -> {
                    childFragment = ChildFragment.DOCUMENT
                    (binding as CleanupActivityCyleLorBinding).titleBar.toolbar.setTitle(ByteStringDecoder.decode(byteArrayOf(), 86))
                    (binding as CleanupActivityCyleLorBinding).actionView.setVisibility(View.GONE)
                    currentFragment = DocumentCleanFragment()
                }
            }
            if (currentFragment != null) supportFragmentManager.beginTransaction()
                .replace(R.id.container, currentFragment!!).commit()
        }
        (binding as CleanupActivityCyleLorBinding).actionView.setOnClickListener(NavigateOnClick())
        (binding as CleanupActivityCyleLorBinding).titleBar.toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
    }

    override val layoutId: Int
        get() = R.layout.cleanup_activity_media_clean

    /**
     * Keyed to this activity's viewModelStore, so the same ItemsViewModel instance is returned
     * while the store lives.
     */
    override fun createViewModel(): BaseViewModel  = ViewModelProvider(viewModelStore, ItemsViewModel.ItemsViewModelFactory()).get(ItemsViewModel::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super, so the active fragment's queue sees the result first; a null
        // queue is skipped by ?.
        if (currentFragment is ImageCleanFragment) {
            (currentFragment as ImageCleanFragment).removeQueue?.handleActivityResult(requestCode, resultCode)
        } else if (currentFragment is VideoCleanFragment) {
            (currentFragment as VideoCleanFragment).removeTaskQueue?.handleActivityResult(requestCode, resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the singleton keeps this screen's selections from carrying into later screens.
        SelectionManager.getInstance().clearSelection()
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity; clicking navigates
     * through ARouter to a decoded route.
     */
    private class NavigateOnClick : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build(StringDecryptor.decode(byteArrayOf(), 45)).navigation()
        }
    }

}
