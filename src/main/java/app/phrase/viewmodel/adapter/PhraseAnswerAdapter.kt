/*
 * Shows a list of answer choices, each row a text label plus an icon that switches between the
 * selected and normal drawables by the item's visible flag. Binding writes each row's index back
 * into its item. Clicks on a row are debounced and forwarded to clickListener with the current
 * adapter position and item. A null list shows no rows.
 */
package app.phrase.viewmodel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.nav.ext.setOnClickDebounced
import app.phrase.R
import app.award.model.NamedItem
import app.ui.ext.setImageRes

class PhraseAnswerAdapter(
    private var items: List<NamedItem?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAnswerClickListener {
        fun onItemClick(view: View, position: Int, data: NamedItem?)
    }

    // PhraseFragment's name for the click listener, whose view may be null
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: NamedItem?)
    }

    /**
     * Read only at click time, so it can be set or replaced after holders exist; while it is null,
     * clicks do nothing.
     */
    var clickListener: OnAnswerClickListener? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val icon: AppCompatImageView = view.findViewById(R.id.item_phrase_answer_iv)
        val text: AppCompatTextView = view.findViewById(R.id.item_phrase_answer_tv)
        val answerView: View get() = itemView

        init {
            view.setOnClickDebounced(this)
        }

        override fun onClick(v: View) {
            clickListener?.let {
                val pos = bindingAdapterPosition
                // NO_POSITION occurs when the row was removed or is still pending layout, and
                // indexing items with it would fail.
                if (pos == RecyclerView.NO_POSITION) return
                val data = items?.get(pos)
                it.onItemClick(v, pos, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.game_phrase_item_phrase_answer, parent, false
        )
        return AnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnswerViewHolder
        val data = items?.get(position)
        // Stores the bound index on the item itself, so the value changes whenever the row is
        // rebound at a new position.
        data?.position = position

        holder.text.text = data?.name
        if (data?.visible == true) {
            holder.icon.setImageRes(R.drawable.phrase_icon_answer_sel)
        } else {
            holder.icon.setImageRes(R.drawable.phrase_icon_answer_nor)
        }
    }
}
