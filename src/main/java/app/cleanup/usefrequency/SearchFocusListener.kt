/*
 * Animates the search field's width. On focus it grows to the middle text's width, hides that text
 * and shows the close button; on blur it reverses both. WidthAnimatorListener gets each animated
 * value.
 */
package app.cleanup.usefrequency

import android.animation.ValueAnimator
import android.view.View
import app.manager.AppManagerActivity

// 搜索框获得焦点时展开，失去焦点时收起
class SearchFocusListener(private val host: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val edit = host.getSearchEdit()
        val middle = AppManagerActivity.getMiddleText(host)
        // For example, losing focus at width 600 animates the field from 600 down to 300.
        val to = if (hasFocus) middle.width else edit.width / 2
        middle.visibility = if (hasFocus) View.GONE else View.VISIBLE
        AppManagerActivity.getSearchCloseButton(host).visibility = if (hasFocus) View.VISIBLE else View.GONE
        ValueAnimator.ofInt(edit.width, to).apply {
            addUpdateListener(WidthAnimatorListener(host))
            start()
        }
    }
}
