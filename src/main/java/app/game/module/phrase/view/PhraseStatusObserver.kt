/*
 * For each new board, builds fresh adapters and swaps them into the fragment's two lists. Answer
 * taps reach the fragment's AnswerClickListener through a forwarding object.
 */
package app.game.module.phrase.view

import android.view.View
import androidx.lifecycle.Observer
import app.award.model.AwardConfig
import app.award.model.NamedItem
import app.phrase.viewmodel.adapter.PhraseAnswerAdapter
import app.phrase.viewmodel.adapter.PhraseTextAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Shows a new board: the grid in the phrase list, the choices in the answer list. */
class PhraseStatusObserver(val fragment: PhraseFragment) : Observer<AwardConfig> {
    override fun onChanged(value: AwardConfig) {
        // One AnswerClickListener is made per board, and the forwarding object below passes view,
        // position and item to it unchanged.
        val listener = fragment.AnswerClickListener()
        val answers = PhraseAnswerAdapter(value.items)
        answers.clickListener = object : PhraseAnswerAdapter.OnAnswerClickListener {
            override fun onItemClick(view: View, position: Int, data: NamedItem?) = listener.onItemClick(view, position, data)
        }
        // The fragment fields are set before the lists get their adapters, so code reading
        // adHelper or itemAdapter sees the adapters now on screen.
        fragment.adHelper = PhraseTextAdapter(value.tags)
        fragment.itemAdapter = answers
        fragment.binding.phraseList.adapter = fragment.adHelper
        fragment.binding.answerList.adapter = answers
    }
}
