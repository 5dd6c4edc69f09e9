/*
 * Renders a list of text slots, each an icon plus a text view whose visibility depends on the
 * entry's state. A null entry shows only the icon, and an entry with an empty title hides both
 * views. Otherwise an enabled entry shows the selected icon and its note, if it has one, while a
 * disabled entry shows the normal icon and its title.
 */
package app.phrase.viewmodel.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.R
import app.award.model.LabeledEntry
import app.ui.ext.setImageRes

class PhraseTextAdapter(
    private var items: List<LabeledEntry?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.item_phrase_iv)
        val text: AppCompatTextView = view.findViewById(R.id.item_phrase_tv)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.game_phrase_item_phrase, parent, false
        )
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TextViewHolder

        val data = items?.get(position)
        if (data == null) {
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE

            return
        }

        // Writes the bound index into count, replacing any earlier value each time the row is
        // rebound.
        data.count = position

        // TextUtils.isEmpty counts both a null and a zero-length title as empty.
        val noTitle = TextUtils.isEmpty(data.title)
        if (noTitle) {
            holder.icon.visibility = View.GONE
            holder.text.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE

            if (data.enabled) {
                holder.icon.setImageRes(R.drawable.phrase_icon_text_sel)
                if (!TextUtils.isEmpty(data.note)) {
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = data.note
                } else {
                    holder.text.visibility = View.GONE
                }
            } else {
                // A disabled entry always shows its title; this is the only branch that puts the
                // title into the text view.
                holder.text.visibility = View.VISIBLE
                holder.text.text = data.title
                holder.icon.setImageRes(R.drawable.phrase_icon_text_nor)
            }
        }
    }
}
