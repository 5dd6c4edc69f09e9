/*
 * Fullscreen variant of the container activity, opened by its ARouter path, that changes only the
 * window setup. It hides the status and navigation bars in sticky immersive mode. It lets content
 * draw under those bars and into the display cutout.
 */
package app.fullscreen2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.container2.ContainerActivity

@Route(path = "/open/activity/container_full")
class FullScreenContainerActivity : ContainerActivity() {
    override fun setupWindow(savedInstanceState: Bundle?) {
        window.run {
            // The LAYOUT_ flags lay content out as if the bars were absent, so nothing shifts when
            // a swipe briefly brings the bars back.
            decorView.systemUiVisibility = (
                // 隐藏页面底部虚拟按键，沉浸式
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            // 隐藏顶部状态栏，沉浸式
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            // 粘性沉浸式，滑动后系统栏短暂显示
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    // 状态到底部填充
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            // 内容在导航栏
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // Cutout mode exists only from API 28, and attributes is assigned back so that the
                // window applies the changed params.
                attributes = lp
            }
        }
    }
}
