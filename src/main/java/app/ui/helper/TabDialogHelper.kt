/*
 * Builds pieces for a cleanup screen: two-entry Tag lists, a CleanupTabView from a title plus such
 * a list, bit-flag lists, and a delete confirmation dialog. Both list builders put a label, true
 * and onSelectedCallback first, then a label, false and onDoubleTapCallback. setupTabs accepts
 * such a list. showConfirmDialog composes a coloured message and shows a NormalDialogFragment
 * through the activity's fragment manager.
 */
package app.ui.helper

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import app.model2.Tag
import app.cleanup.sort.CleanupTabView
import app.media.track.MediaTrack
import com.vellafen.module.widget.dialog.NormalDialogFragment

/**
 * 标签页和对话框构建助手类
 */
class TabDialogHelper {

    /**
     * 创建默认的标签项列表
     */
    fun createDefaultTabItems(
        onSelectedCallback: () -> Unit,
        onDoubleTapCallback: () -> Unit,
    ): List<Tag> {
        val items = ArrayList<Tag>()
        items.add(
            Tag(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 3),
                true,
                onSelectedCallback
            )
        )
        items.add(
            Tag(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 93),
                false,
                onDoubleTapCallback
            )
        )
        return items
    }

    /**
     * 创建替代的标签项列表
     */
    fun createAltTabItems(
        onSelectedCallback: () -> Unit,
        onDoubleTapCallback: () -> Unit,
    ): List<Tag> {
        // Same shape as createDefaultTabItems; only the two label strings differ.
        val items = ArrayList<Tag>()
        items.add(
            Tag(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 93),
                true,
                onSelectedCallback
            )
        )
        items.add(
            Tag(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 107),
                false,
                onDoubleTapCallback
            )
        )
        return items
    }

    /**
     * 配置标签页
     */
    fun setupTabs(title: String, items: List<Tag>): CleanupTabView {
        // The view is built with the application context, so it takes the application's theme
        // rather than an activity's.
        val context = AppComponentHolder.baseAppComponent.application
        return CleanupTabView(context).apply {
            setupWithTabLayout(CleanupTabView.TabData(title, items))
        }
    }

    /**
     * 获取低位标记列表
     */
    fun getBitFlagsLow(): ArrayList<Int> {
        // Returns 1 and 2 (bits 0 and 1). getBitFlagsHigh returns 4 and 8, so the two lists share
        // no bits and can be OR-ed together.
        return ArrayList<Int>().apply {
            add((1 shl 0))
            add((1 shl 1))
        }
    }

    /**
     * 获取高位标记列表
     */
    fun getBitFlagsHigh(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add((1 shl 2))
            add((1 shl 3))
        }
    }

    /**
     * 显示确认对话框
     */
    fun showConfirmDialog(
        activity: FragmentActivity,
        selectedFiles: List<MediaTrack>,
        onDeleteCallback: () -> Unit,
        onCancelCallback: () -> Unit,
        unit: String,
    ) {
        // The message is a lead-in text, then the count with its unit in one colour, then a
        // trailing text in another colour. For example, 3 tracks and unit "u" show "3u".
        // Color.parseColor throws IllegalArgumentException on an unparseable colour string.
        val message = SpannableStringBuilder().apply {
            append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 49))
            append(
                StorageUtils.buildColoredText(
                    selectedFiles.size.toString() + unit,
                    Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 217))
                )
            )
            append(
                StorageUtils.buildColoredText(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 32),
                    Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 195))
                )
            )
        }

        val dialogFragment = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 4),
                message,
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 84),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 122),
                onDeleteCallback,
                onCancelCallback
            )
        )

        // show commits a fragment transaction under a tag. Calling it after the activity has saved
        // its state throws IllegalStateException.
        dialogFragment.show(
            activity.supportFragmentManager,
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 179)
        )
    }
}
