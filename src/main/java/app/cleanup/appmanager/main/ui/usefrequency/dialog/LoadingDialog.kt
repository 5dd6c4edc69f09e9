/*
 * A dialog whose layout holds a loading icon, plus a ready rotation animation; the animation is
 * built here but not started.
 */
package app.cleanup.appmanager.main.ui.usefrequency.dialog

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import net.qiandroiddk.rufctssonar.R

/**
 * 加载应用列表时的转圈对话框
 */
class LoadingDialog(context: Context) : Dialog(context) {

    val loadingIcon: ImageView

    /**
     * Turns the view about its own centre once per second, at constant speed, without end.
     */
    val loadingAnimation: Animation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        setContentView(R.layout.cleanup_dialog_app_loading)
        loadingIcon = findViewById(R.id.loading_icon)
    }
}
