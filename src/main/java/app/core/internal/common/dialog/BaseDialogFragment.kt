/*
 * A dialog base whose content view comes from an overridable binding factory, with hooks for
 * style, theme, background and enter and exit animations. The framework's inflateBinding and
 * getBackgroundDrawable calls are routed to createBinding and getContentBackground, so subclasses
 * override those instead. An animation id of -1 means no animation.
 */
package app.core.internal.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.ui.base.dialog.AppDialogFragment

/**
 * 内容由 createBinding 创建的对话框，可设置样式、主题与进出场动画（-1 为无）
 */
abstract class BaseDialogFragment : AppDialogFragment() {

    open fun getLayoutId(): Int = getContentLayout()

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    open fun getContentBackground(): Drawable? = windowBackground()

    override fun getBackgroundDrawable(): Drawable? = getContentBackground()

    open fun getStyleId(): Int = STYLE_NORMAL

    open fun getThemeId(): Int = 0

    open fun getEnterAnimation(): Int = -1

    open fun getExitAnimation(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 lets the dialog fragment pick the default theme for the chosen style.
        // Calling setStyle in onCreate applies it before the dialog itself is built.
        setStyle(getStyleId(), getThemeId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val enter = getEnterAnimation()
        if (enter != -1) view.startAnimation(AnimationUtils.loadAnimation(view.context, enter))
    }

    override fun dismiss() {
        val exit = getExitAnimation()
        val content = view
        if (exit == -1 || content == null) {
            super.dismiss()
            return
        }
        val animation = AnimationUtils.loadAnimation(content.context, exit)
        content.startAnimation(animation)
        // The real dismiss waits for the exit animation's duration, posted on the content view.
        // With no view or no exit animation, the dialog dismisses at once.
        content.postDelayed({ super.dismiss() }, animation.duration)
    }
}
