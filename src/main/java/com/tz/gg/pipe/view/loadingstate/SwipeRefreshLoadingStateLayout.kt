/*
 * A swipe-to-refresh container that also builds two clickable state views, one for empty and one
 * for error. The constructor inflates both from styled attributes and wires their clicks to an
 * optional OnReloadingListener. Any child that is one of those two roots is measured to the
 * container's padded size and laid out centred horizontally below the top padding. A
 * restoringState flag lets onRestoreInstanceState keep the pre-restore refreshing value without
 * triggering resetChildViews.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.common.ui.widget.kits.ext.DrawableLookup
import net.qiandroiddk.rufctssonar.R.attr as AdStateTracker
import net.qiandroiddk.rufctssonar.R.layout as PipeLayoutIds
import net.qiandroiddk.rufctssonar.R.styleable as Styleable

import pipe.reload.listener.OnReloadingListener

class SwipeRefreshLoadingStateLayout : SwipeRefreshLayout {

    /**
     * Set once in the constructor. Its root is compared by identity in the click listener,
     * onMeasure and onLayout.
     */
    lateinit var emptyView: StateViews

    lateinit var errorView: StateViews

    /**
     * True only inside onRestoreInstanceState, so setRefreshing skips resetChildViews while
     * restoring.
     */
    private var restoringState: Boolean = false

    private var reloadingListener: OnReloadingListener? = null

    /**
     * Shared by both state roots. It routes by comparing the clicked view with each root, and does
     * nothing when no listener is set.
     */
    private val reloadClickListener = View.OnClickListener { v ->
        if (v == emptyView.rootView) {
            reloadingListener?.onEmptyReload()
        } else if (v == errorView.rootView) {
            reloadingListener?.onErrorReload()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Falls back to the loadingStateStyle theme attribute for values not given in XML.
        val typeArray = context.obtainStyledAttributes(
            attrs, Styleable.SwipeRefreshLoadingStateLayout,
            AdStateTracker.loadingStateStyle, 0
        )
        // Both layouts default to the same resource, but each is inflated separately, so the two
        // StateViews never share views.
        val emptyLayout = typeArray.getResourceId(
            Styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
            PipeLayoutIds.sls__layout_state_view
        )
        val errorLayout = typeArray.getResourceId(
            Styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
            PipeLayoutIds.sls__layout_state_view
        )
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so inflating only creates the view and does not add it as a child
        // here.
        emptyView = StateViews(inflater.inflate(emptyLayout, this, false))
        errorView = StateViews(inflater.inflate(errorLayout, this, false))
        emptyView.rootView.setOnClickListener(reloadClickListener)
        errorView.rootView.setOnClickListener(reloadClickListener)
        // ImageView.
        var resId =
            typeArray.getResourceId(Styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        // A zero id means the attribute is absent, so the layout's own icon is kept. The safe call
        // covers layouts without android.R.id.icon.
        if (resId != 0) {
            emptyView.imageView?.setImageResource(resId)
        }
        // TextView.
        var chars =
            typeArray.getText(Styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Null or empty text leaves the layout's default text unchanged.
        if (chars != null && chars.isNotEmpty()) {
            emptyView.textView?.text = chars
        }
        // ImageView.
        resId =
            typeArray.getResourceId(Styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (resId != 0) {
            errorView.imageView?.setImageResource(resId)
        }
        // TextView.
        chars = typeArray.getText(Styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (chars != null && chars.isNotEmpty()) {
            errorView.textView?.text = chars
        }

        // Every attribute is read before recycling, because the TypedArray must not be used
        // afterwards.
        typeArray.recycle()
        // Disable saving of the view state.
        setSaveEnabled(false)
        // Turns off saving both for this view and when the parent saves its children.
        setSaveFromParentEnabled(false)
        // Reset views.
        resetChildViews()
    }

    fun setOnReloadingListener(listener: OnReloadingListener?) {
        reloadingListener = listener
    }

    fun getOnReloadingListener() = reloadingListener

    /**
     * ViewGroup.addView passes any other params type to generateLayoutParams(p), which is why
     * onLayout can cast without failing.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is StateLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return StateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (!checkLayoutParams(p)) StateLayoutParams(p) else p
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return StateLayoutParams(context, attrs)
    }

    /**
     * The state roots are measured again after the default measure pass. MATCH_PARENT gives
     * EXACTLY and other sizes give AT_MOST. For example, a 1080 px width with 16 px padding on
     * each side becomes 1048 AT_MOST for a WRAP_CONTENT root.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view == emptyView.rootView || view == errorView.rootView) {
                val lp = view.layoutParams
                val widthSpec = if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                    MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
                val heightSpec = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
                view.measure(
                    MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight, widthSpec
                    ),
                    MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom, heightSpec
                    )
                )
            }
        }
    }

    /**
     * Only the state roots are repositioned, after the default layout. For a 1080 px parent and a
     * 400 px child, childLeft is 340 and the left margin is then added. A child wider than the
     * parent starts at 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val parentWidth = measuredWidth
        val parentHeight = measuredHeight

        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view == emptyView.rootView || view == errorView.rootView) {
                val lp = view.layoutParams as StateLayoutParams
                val childWidth = view.measuredWidth
                val childHeight = view.measuredHeight
                // Center the state view horizontally, aligned to the top padding.
                val childLeft = if (parentWidth - childWidth > 0) (parentWidth - childWidth) / 2 else 0
                view.layout(
                    childLeft + lp.leftMargin, paddingTop + lp.topMargin,
                    childLeft + lp.leftMargin + childWidth,
                    paddingTop + lp.topMargin + childHeight
                )
            }
        }
    }

    /**
     * The refreshing value is read before the restore and written back afterwards. The write
     * happens while restoringState is still true, so resetChildViews is not called.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        val refreshing = isRefreshing
        super.onRestoreInstanceState(state)

        isRefreshing = refreshing
        restoringState = false
    }

    /**
     * Passes each state root to DrawableLookup.clearAnimation. It is called from the constructor
     * and from every refresh change made outside a restore.
     */
    fun resetChildViews() {
        DrawableLookup.clearAnimation(emptyView.rootView)
        DrawableLookup.clearAnimation(errorView.rootView)
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoringState) {
            resetChildViews()
        }
    }

    /**
     * The three constructors match the XML, size and copy paths that the generateLayoutParams
     * overrides use.
     */
    class StateLayoutParams : ViewGroup.MarginLayoutParams {

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(lp: ViewGroup.LayoutParams) : super(lp)
    }

    /**
     * Looks up android.R.id.text1 and android.R.id.icon once at construction. Either stays null
     * when the inflated layout lacks that id.
     */
    class StateViews(val rootView: View) {
        val view: View get() = rootView
        var textView: TextView? = null
        var imageView: ImageView? = null
        init {
            this.textView = rootView.findViewById(android.R.id.text1)
            this.imageView = rootView.findViewById(android.R.id.icon)
        }
    }
}
