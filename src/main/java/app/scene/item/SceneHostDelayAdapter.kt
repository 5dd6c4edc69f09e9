/*
 * Binds each ranked item to a list row showing its icon, its name and a delay reading. bindData
 * picks one of three row states: a loading spinner, a graded delay number, or a red status text.
 * The choice depends on the adapter-wide delayEnabled flag and on the item's version and priority.
 * delayEnabled is read at bind time by both bindData and showDelayStatus, so changing it only
 * affects rows when they are next bound. delayColor maps a delay value onto colour bands shared by
 * the grade text.
 */
package app.scene.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cache.model.RankedItem
import app.databinding.SceneItemHostDelayBinding
import app.ui.base.binding.BaseBindingAdapter
import guard.strings.TextDecoder
import protect.runtime.strings.codec.StringDecoder

class SceneHostDelayAdapter : BaseBindingAdapter<RankedItem>() {
    /**
     * While false, bindData puts every row in the loading state whatever the item holds.
     */
    var delayEnabled = false

    // Picks the text colour for a delay value by its range.
    private fun delayColor(delay: Int, view: View): Int {
        val context = view.context
        val resources = context.resources
        // Bands are inclusive at both ends, so 30 is the first green and 31 the second. Any
        // negative value, or any value above 500, falls to else and gets textRed.
        return when {
            0 <= delay && delay <= 30 -> ResourcesCompat.getColor(resources, R.color.green_15b464, null)
            31 <= delay && delay <= 50 -> ResourcesCompat.getColor(resources, R.color.green_60c48b, null)
            51 <= delay && delay <= 100 -> ResourcesCompat.getColor(resources, R.color.green_7acc9c, null)
            101 <= delay && delay <= 200 -> ResourcesCompat.getColor(resources, R.color.red_f59285, null)
            201 <= delay && delay <= 500 -> ResourcesCompat.getColor(resources, R.color.red_f47f6f, null)
            else -> ResourcesCompat.getColor(resources, R.color.textRed, null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.scenes_item_host_delay, group, false)
        return DelayViewHolder(view)
    }

    /**
     * Declared inner so it can read the adapter's delayEnabled and call delayColor.
     */
    inner class DelayViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(entity: RankedItem) {
            with(binding as SceneItemHostDelayBinding) {
                ivIcon.setImageResource(entity.rank)
                tvName.text = entity.name
                if (!delayEnabled) {
                    showLoading()
                } else {
                    // Version 1 keeps the loading view. Version 2 shows the number when priority
                    // is zero or more. Any other version shows the status text.
                    when (entity.version) {
                        1 -> showLoading()
                        2 -> {
                            if (entity.priority > -1) {
                                val c = when {
                                    entity.priority < 0 -> TextDecoder.decode(byteArrayOf(), 91)
                                    // The label bands line up with delayColor's bands, so priority
                                    // 45 gets the 31–50 label and the second green.
                                    0 <= entity.priority && entity.priority <= 30 -> StringDecoder.decode(byteArrayOf(), 13)
                                    31 <= entity.priority && entity.priority <= 50 -> TextDecoder.decode(byteArrayOf(), 129)
                                    51 <= entity.priority && entity.priority <= 100 -> TextDecoder.decode(byteArrayOf(), 129)
                                    101 <= entity.priority && entity.priority <= 200 -> TextDecoder.decode(byteArrayOf(), 88)
                                    201 <= entity.priority && entity.priority <= 500 -> StringDecoder.decode(byteArrayOf(), 209)
                                    else -> StringDecoder.decode(byteArrayOf(), 124)
                                }
                                // Every visible property is set here because holders are recycled,
                                // and a row last bound as loading or status must be fully
                                // overwritten.
                                tvGrade.text = c
                                tvGrade.visibility = View.VISIBLE
                                tvGrade.setTextColor(delayColor(entity.priority, tvGrade))
                                tvGrade.background = null
                                pbLoading.visibility = View.GONE
                                tvDelay.text = entity.priority.toString()
                                tvDelay.setTextColor(ResourcesCompat.getColor(tvDelay.resources, R.color.primaryTextColor, null))
                                tvDelay.visibility = View.VISIBLE
                            } else {
                                // A negative priority under version 2 takes the status view, where
                                // delayColor gives it textRed.
                                showDelayStatus(entity)
                            }
                        }
                        else -> showDelayStatus(entity)
                    }
                }
            }
        }

        /**
         * INVISIBLE keeps the grade's layout space, unlike GONE in showDelayStatus. tvDelay's
         * visibility is left as the previous bind set it.
         */
        fun showLoading() {
            with(binding as SceneItemHostDelayBinding) {
                tvGrade.visibility = View.INVISIBLE
                pbLoading.visibility = View.VISIBLE
                tvDelay.text = StringDecoder.decode(byteArrayOf(), 50)
                tvDelay.setTextColor(ResourcesCompat.getColor(tvDelay.resources, R.color.primaryTextColor, null))
            }
        }

        fun showDelayStatus(entity: RankedItem) {
            with(binding as SceneItemHostDelayBinding) {
                // Only reachable with the flag false when called from elsewhere, since bindData
                // calls this only when delayEnabled is true.
                if (delayEnabled) {
                    tvGrade.text = StringDecoder.decode(byteArrayOf(), 131)
                    tvGrade.visibility = View.VISIBLE
                    tvGrade.setTextColor(delayColor(entity.priority, tvGrade))
                } else {
                    tvGrade.visibility = View.GONE
                }
                pbLoading.visibility = View.GONE
                tvDelay.text = StringDecoder.decode(byteArrayOf(), 92)
                tvDelay.setTextColor(ResourcesCompat.getColor(tvDelay.resources, R.color.textRed, null))
                tvDelay.visibility = View.VISIBLE
            }
        }
    }
}
