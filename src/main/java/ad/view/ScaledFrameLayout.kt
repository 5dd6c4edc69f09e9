/*
 * Frame layout that, in mode 4 with a design size set, measures its first child at the design size
 * and scales it to fill the content width, keeping the design's aspect ratio. onMeasure derives
 * scale and the layout height from the width it is given, and onLayout reuses that scale, so
 * measuring must come before layout. In any other case both passes fall back to FrameLayout.
 */
package ad.view

import android.content.Context
import android.widget.FrameLayout
import app.util.decoder.string.impl.StringDecoder

internal class ScaledFrameLayout(context: Context) : FrameLayout(context, null, 0) {

    /**
     * 布局类型，如果是4，并且有设计图大小，则使用设计图大小布局缩放平铺
     */
    @get:JvmName("getScaleLayoutMode") @set:JvmName("setScaleLayoutMode")
    var layoutMode = 0

    /**
     * 广告设计图宽度
     */
    var designWidth = 0

    /**
     * 广告设计图高度
     */
    var designHeight = 0

    /**
     * 计算出来的缩放比例
     */
    var scale = 1.0F

    /**
     * 是否能按照设计图类型缩放布局
     */
    fun canScale() =
        layoutMode == 4 &&
                designWidth > 0 &&
                designHeight > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canScale()) {
            val child = getChildAt(0)
            if(child != null) {
                // 测量自己大小
                val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                // 根据设计图大小计算缩放比例
                scale = (width - paddingStart - paddingEnd).toFloat() / designWidth
                // 计算布局高度
                val height = (designHeight * scale).toInt() + paddingTop + paddingBottom
                // With a 1080 px width, no padding and a 360x640 design, scale is 3.0 and the
                // measured height is 1920.
                setMeasuredDimension(width, height)
                // 按设计图方式测量
                val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(designWidth, MeasureSpec.EXACTLY)
                val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(designHeight, MeasureSpec.EXACTLY)
                // The child is measured exactly at design size, so it lays out its content as the
                // design expects before it is scaled.
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }else {
            // 按原逻辑测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (canScale()) {
            val child = getChildAt(0)
            if(child != null) {
                val selfWidth = right - left
                val selfHeight = bottom - top
                val contentWidth = selfWidth - paddingStart - paddingEnd
                val contentHeight = selfHeight - paddingTop - paddingBottom
                // 计算四周超出的范围
                val horizontalOffset = (designWidth - contentWidth) / 2
                // Offsets are negative when the content area is larger, e.g. content 1080x1920
                // over a 360x640 design gives -360 and -640, placing the child at 360..720 by
                // 640..1280, a design-sized box centred in the content.
                val verticalOffset = (designHeight - contentHeight) / 2
                // 四周裁剪超出的范围
                val childLeft = paddingStart + (-horizontalOffset)
                val childRight = selfWidth + horizontalOffset - paddingEnd
                val childTop = paddingTop + (-verticalOffset)
                val childBottom = selfHeight + verticalOffset - paddingBottom
                // 缩放子view
                child.run {
                    // Scaling by 3.0 about the child's default centre pivot grows that box to
                    // cover the whole 1080x1920 content area.
                    scaleX = scale
                    scaleY = scale
                }
                // 布局子view
                child.layout(childLeft, childTop, childRight, childBottom)
            }
        }else {
            // 按原逻辑布局
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    companion object {
        // 类加载时调用解码器
        init {
            StringDecoder.decode(byteArrayOf(), 221)
        }
    }
}
