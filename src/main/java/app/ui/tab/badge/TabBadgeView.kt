/*
 * A bottom-navigation tab view that shows an icon, a label and one of two badge forms. Its setters
 * always save the value in a field, and they update the inflated views only once the binding
 * exists. Each attach clears the old children and inflates the layout again. It then applies the
 * size and color from TabConstants and replays the saved icon, name, selection and badge state.
 * The number badge and the dot badge hide each other, so only the one set last stays visible.
 */
package app.ui.tab.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import net.qiandroiddk.rufctssonar.R.layout as KitsLayoutIds
import app.kits.tab.TabConstants
import app.kits.tab.home.databinding.KitsItemTabBinding

/**
 * 底部导航栏自定义view，用于实现badge
 *
 */
class TabBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    // attrs 不传给父类
) : FrameLayout(context, null, defStyleAttr), Badgeable {


    /**
     * 图标的资源id
     */
    @DrawableRes
    var mResId: Int = 0


    /**
     * 是否显示不显示数字的badge
     */
    var mBadgeShow = false


    /**
     * Set only in onAttachedToWindow, so setters called before the first attach just record their
     * values.
     */
    private lateinit var binding: KitsItemTabBinding

    /**
     * 显示消息个数
     */
    var mBadgeNumber = 0

    /**
     * 标签的名字
     */
    var mName: CharSequence = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews() // the content of an earlier attach
        // Passing true for attachToParent makes the inflated layout this view's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), KitsLayoutIds.kits_item_tab, this, true)

        TabConstants.apply {
            // A negative bottomTextSize keeps the text size from the layout.
            binding.nameText.run { if (bottomTextSize >= 0f) textSize = bottomTextSize }
            // Zero means no color resource is set, so the layout's own text color stays.
            if (kitsBottomText != 0) {
                // 调色
                val colors = ContextCompat.getColorStateList(context, kitsBottomText)
                binding.nameText.setTextColor(colors)
            }
        }

        binding.nameText.run {
            typeface = Typeface.DEFAULT
        }
        binding.iconView.setImageResource(mResId)
        binding.nameText.text = mName
        binding.root.isSelected = isSelected
        // The number is replayed first, so when mBadgeShow is true the dot then hides the number
        // text.
        setBadge(mBadgeNumber)
        if (mBadgeShow) setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * 显示数据
     */
    override fun setBadge(number: Int) {
        mBadgeNumber = number
        if (!this::binding.isInitialized) {
            return
        }
        binding.apply {
            // For example, setBadge(3) hides the dot and shows "3", while setBadge(0) or a
            // negative number hides both.
            badgeLayout.visibility = View.GONE
            badgeText.run {
                if (number > 0) {
                    visibility = View.VISIBLE
                    text = number.toString()
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        this.mResId = resId
        if (!this::binding.isInitialized) {
            return
        }
        binding.iconView.setImageResource(resId)
    }

    fun setText(text: CharSequence) {
        this.mName = text
        if (!this::binding.isInitialized) {
            return
        }
        binding.nameText.text = text
    }

    /**
     * 是否显示不显示数字的badge
     */
    override fun setBadge(isShow: Boolean) {
        mBadgeShow = isShow
        if (!this::binding.isInitialized) return
        binding.apply {
            // The saved mBadgeNumber is kept, so the number reappears at the next attach if
            // mBadgeShow is false by then.
            badgeText.visibility = View.GONE
            if (isShow) {
                badgeLayout.visibility = View.VISIBLE
            } else {
                badgeLayout.visibility = View.GONE
            }
        }
    }
}
