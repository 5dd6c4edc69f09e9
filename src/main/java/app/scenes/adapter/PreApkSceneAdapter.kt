/*
 * Supplies list rows that show an app entry's icon and formatted size. onCreateViewHolder inflates
 * the row into a holder that looks up both views once, and onBindViewHolder fills them from each
 * item.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import net.qiandroiddk.rufctssonar.R.id as ResourceIds
import app.base.format.SizeFormatter
import app.launcher.data.AppEntry
import app.widget.list.ItemBinder

class PreApkSceneAdapter : ItemBinder() {

    inner class PreApkViewHolder(view: View) : ViewHolder(view) {
        val icon: ImageView = view.findViewById(ResourceIds.apk_icon_iv)
        val sizeText: TextView = view.findViewById(ResourceIds.apk_size_tv)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        // This cast throws if the binder is given a holder it did not create, so holders must come
        // from onCreateViewHolder here.
        holder as PreApkViewHolder
        val app = item as AppEntry
        holder.icon.setImageDrawable(app.icon)
        holder.sizeText.text = SizeFormatter.format(app.size)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        val view = inflater.inflate(LayoutIds.nf_item_scenes_pre_apk, parent, false)
        return PreApkViewHolder(view)
    }
}
