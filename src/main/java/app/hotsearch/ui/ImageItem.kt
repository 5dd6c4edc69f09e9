/*
 * Dialog content that shows the drawable resId in an ImageView, wrapped in a new FrameLayout built
 * with the inflater's context. Like GuideItem, its other overrides return a fixed width, height,
 * theme and animation.
 */
package app.hotsearch.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import o0oooO0o.Oooo0o0.oO0ooO0o.dialogstyle.DialogContent

class ImageItem(val resId: Int) : DialogContent {

    override fun createView(layoutInflater: LayoutInflater): View {
        val context = layoutInflater.context
        val root = FrameLayout(context)
        val imageView = ImageView(context)
        imageView.setImageResource(resId)
        // The image is added with no explicit layout params.
        root.addView(imageView)
        return root
    }

    override fun getWidth(): Int {
        return 0
    }

    override fun getHeight(): Int {
        return -20
    }

    override fun getTheme(): Int {
        return 48
    }

    override fun getAnimation(): Int {
        return 4
    }

}
