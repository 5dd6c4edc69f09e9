/*
 * Reacts to each scan-state change by refreshing the fragment's card, then turns every result
 * group into UI. Groups whose type is not 1 go straight to the clean presenter's showResult. The
 * type-1 group is graded by its totalSize: Perfect logs an event and swaps the list for the
 * perfect layout, while any other grade rebuilds scanItems as one CleanListItem per file type and
 * pushes them into mAdapter.
 */
package app.clean.ui

import android.view.View
import app.clean.scan.model.AdRequestContext
import app.clean.tx.data.CleanListItem
import app.analytics.EventTracker
import app.common.calls.bridge.CallBridge
import app.common.text.crypt.decode.StringDecoder
import base.live.ValueObserver
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper

class CleanListObserver<T>(@JvmField val fragment: TxCleanFragment):  ValueObserver<  T> {

    override fun onChanged(t: T) {
        // The cast assumes each emitted value is an AdRequestContext, so another type throws
        // ClassCastException. The card refresh runs before the null checks, so it happens even
        // when result or groups is null.
        val baseScanStatus = t as AdRequestContext

        val cardController = fragment.cardController
        cardController.refresh(cardController.cardBinding, baseScanStatus)
        val result = baseScanStatus.result ?: return

        val results  = result.groups ?: return

        results.forEach {
            val type = it.type
            // A null type counts as "not 1", and showResult then receives 0 in its place.
            if (type == null || type != 1) {
                val presenter = TxCleanFragment.getCleanPresenter(fragment)
                presenter.showResult(it.type ?: 0, it)
            } else {
                val presenter = TxCleanFragment.getCleanPresenter(fragment)
                val callback = ScanItemsCallback(this)
                with(presenter) {
                    // Limits are 1024 * 1000 = 1,024,000 and 50 * 1024 * 1024 = 52,428,800, so a
                    // totalSize of 2,000,000 grades Health and 60,000,000 grades Warn.
                    val grade = when {
                        it.totalSize < 1024 * 1000 -> TxUiHelper.GRADE.Perfect
                        it.totalSize < 50 * 1024 * 1024 -> {
                            TxUiHelper.GRADE.Health
                        }
                        else -> {
                            TxUiHelper.GRADE.Warn
                        }
                    }

                    if (grade ==  TxUiHelper.GRADE.Perfect) {
                        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 71),
                            when (mode) {
                                2 -> StringDecoder.decode(byteArrayOf(), 248)
                                4 -> StringDecoder.decode(byteArrayOf(), 237)
                                else -> StringDecoder.decode(byteArrayOf(), 112)
                            })
                        // Visibility 8 is the value of View.GONE, so the list hides while the
                        // perfect layout shows; the other branch passes 0 (View.VISIBLE) and does
                        // the reverse.
                        CallBridge.setVisibility(byteArrayOf(), 213, layoutBinding.listLayout, 8)
                        layoutBinding.perfectLayout.visibility = View.VISIBLE
                    } else {
                        CallBridge.setVisibility(byteArrayOf(), 220, layoutBinding.listLayout, 0)
                        layoutBinding.perfectLayout.visibility = View.GONE
                        // Clearing first means a repeated emission replaces the list instead of
                        // appending to it.
                        scanItems.clear()
                        //按类型重新排列
                        val grouped =  it.files?.groupBy { file ->
                            file.type }
                        var data = 0L
                        grouped?.forEach{ entry ->
                            data = 0L

                            // A file whose type is null makes the !! throw NullPointerException.
                            // Key 1 and key 4 get their own titles, and every other key shares
                            // otherTitle.
                            val title = when (entry.key!!) {
                                1-> {
                                    categoryTitles?.fileTitle
                                }
                                4 -> {
                                    categoryTitles?.mediaTitle
                                }
                                else -> {
                                    categoryTitles?.otherTitle
                                }
                            }

                            val items = ArrayList<Any>()
                            entry.value.forEach { file ->
                                data += file.size
                                items.add(file)
                            }

                            scanItems.add(
                                CleanListItem(
                                    false, title ?: "", data, items, 1
                                )
                            )
                        }

                        // The callback runs after setItems and before notifyDataSetChanged, so it
                        // sees the rebuilt list before the redraw.
                        mAdapter.setItems(scanItems)
                        callback.invoke(scanItems)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
