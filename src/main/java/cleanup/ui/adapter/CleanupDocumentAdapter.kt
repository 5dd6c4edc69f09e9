/*
 * Shows document entries as list rows: each bind sets the title from the item's artist, a checkbox
 * look from membership in SelectionManager's shared selected set, a type icon chosen from the path
 * and a formatted size. Listeners are recreated on every bind, and a row click reaches the
 * adapter's onItemClick through ItemClickListener.
 */
package cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.track.MediaTrack
import app.selection.SelectionManager
import app.storage.util.FileCacheUtils
import app.base.util.CountdownFormatter
import app.ui.base.binding.BaseBindingAdapter
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import common.clean.module.databinding.CleanupItemChildDocumentBinding as CleanupItemViews

/**
 * 子项目适配器 - 文档类型
 */
class CleanupDocumentAdapter(var onItemClick: ((String) -> Unit)?): BaseBindingAdapter<MediaTrack>(){

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(LayoutIds.cleanup_item_child_document, parent, false)
        return DocumentViewHolder(itemView)
    }

    /**
     * Inner class, so click listeners can reach this adapter's onItemClick through parentAdapter.
     */
    inner class DocumentViewHolder(itemView: View) : BindingViewHolder(itemView){

        // 外部适配器，供点击监听器使用
        val parentAdapter: CleanupDocumentAdapter
            get() = this@CleanupDocumentAdapter

        /**
         * Runs again each time a recycled row shows a new item, so every visual state and listener
         * below is overwritten here.
         */
        override fun bindData(data: MediaTrack) {
            val item = data as MediaTrack
            val binding=binding as CleanupItemViews

            binding.titleView.setText(item.artist)

            // 选择状态
            if(SelectionManager.instance.selected.contains(item)){
                // The checkbox look depends only on whether the item is in the shared selection;
                // this bind never changes that set.
                binding.checkBox.setBackgroundResource(CleanupResources.cleanup_box_round_sel)
            }else{
                binding.checkBox.setBackgroundResource(CleanupResources.cleanup_box_round_nor)
            }

            binding.selectArea.setOnClickListener(ExpandClickListener(this,item))
            // Both listeners capture this holder and the current item, so a recycled row never
            // reports an item it showed earlier.
            itemView.setOnClickListener(ItemClickListener(this,item))

            val fileName = item.path
            // With a null path no icon is set, and the icon view keeps whatever background it
            // already had.
            if (fileName != null) {
                // 图标根据文件类型
                if (FileCacheUtils.matchesOneSuffix(fileName)) {
                    // The checks run in order and the first match wins: doc, then ppt, xsl, pdf
                    // and txt.
                    binding.iconView.setBackgroundResource(CleanupResources.cleanup_icon_doc);
                } else if (FileCacheUtils.matchesOtherSuffix(fileName)) {
                    binding.iconView.setBackgroundResource(CleanupResources.cleanup_icon_ppt);
                } else if (FileCacheUtils.matchesFourSuffixes(fileName)) {
                    binding.iconView.setBackgroundResource(CleanupResources.cleanup_icon_xsl);
                } else if (FileCacheUtils.matchesNineSuffixes(fileName)) {
                    binding.iconView.setBackgroundResource(CleanupResources.cleanup_icon_pdf);
                } else if (FileCacheUtils.matchesOtherFourSuffixes(fileName)) {
                    binding.iconView.setBackgroundResource(CleanupResources.cleanup_icon_txt);
                } else {
                    // A path that none of the five checks accepts gets the generic icon.
                    binding.iconView.setBackgroundResource(CleanupResources.cleanup_icon_other);
                }
            }

            // The size text joins the number part and the unit part, both derived from the same
            // item.size value.
            binding.sizeView.setText(CountdownFormatter.formatSize(item.size)+ CountdownFormatter.formatUnit(item.size))
        }
    }
}
