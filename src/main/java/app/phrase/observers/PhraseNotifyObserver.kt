/*
 * Refreshes one list row per LabeledEntry, using its count as the row position; a null count or a
 * null adHelper makes it do nothing.
 */
package app.phrase.observers

import app.award.model.LabeledEntry
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/**
 * 背词进度观察者
 */
class PhraseNotifyObserver<T>(val fragment: PhraseFragment): Observer<T> {

    /**
     * 刷新对应的列表项
     */
    override fun onChanged(value: T) {
        val entry = value as LabeledEntry
        val index = entry.count?.toInt()
        if(null!=index) fragment.adHelper?.notifyItemChanged(index)
    }
}
