/*
 * Binds CardModel rows into a list item with title, source, date and one image, and reports row
 * taps to the ItemClickListener. CardHolder looks up its views and sizes the image once when it is
 * created. onBindViewHolder refills those views on each bind and stores the model in item for the
 * click handler.
 */
package app.ads.web.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.network.AppIds
import app.ads.network.CardModel
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.textscale.fragment.ViewTextScaler
import app.list.adapter.BaseAdapter as AdBaseAdapter
import app.platform.ui.display.util.screen.AdConfig
import support.lang.math.util.CloseableUtils

class FeedCardAdapter(val listener: ItemClickListener) : AdBaseAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_1, parent, false)
        return CardHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val viewHolder = holder as CardHolder
        val model = data as CardModel

        // 适配当前物理位置
        val pos = getPosition(viewHolder)
        // Returns before touching any view when getPosition yields NO_POSITION.
        if (pos == RecyclerView.NO_POSITION) return

        // 1. 数据绑定
        model.bind(holder.itemView)

        // The click listener set in init reads this, so a tap reports the model from the latest
        // bind.
        viewHolder.item = model

        viewHolder.titleView.text = model.hint

        viewHolder.fromView.text = model.summary
        viewHolder.dateView.text = model.label

        // 2. 图片与跟踪处理
        val binders = model.actions
        viewHolder.imageView.visibility = View.VISIBLE
        // Only the first action reaches the image, and the tracker is attached only when at least
        // one action exists.
        if (binders.isNotEmpty()) {
            // 执行图片加载或其他 Action
            binders.get(0).bind(viewHolder.imageView)
            viewHolder.tracker.attachTo(holder.itemView)
        }
    }

    /**
     * 内部类：封装 ViewHolder 逻辑
     */
    inner class CardHolder(view: View) : BaseViewHolder2(view) {
        val titleView: TextView = view.findViewById(AppIds.title)
        val fromView: TextView = view.findViewById(AppIds.from)
        val dateView: TextView = view.findViewById(AppIds.date)
        val imageView: ImageView = view.findViewById(AppIds.image1)
        val tracker = ViewTextScaler()

        init {
            // 在 Holder 初始化时设置点击监听
            view.setOnClickListener {
                (item as? CardModel)?.let { model ->
                    listener.onItemClick(model, it)
                }
            }

            // 计算并设置图片宽高
            val params = imageView.layoutParams
            if (params != null) {
                // Multiplying before dividing keeps integer precision: 1080 * 133 / 360 = 399,
                // while 133 / 360 alone would be 0.
                params.width = AdConfig.screenWidth() * 133 / 360
                // Height is 0.56 of width, e.g. 399 * 0.56 = 223.44 before CloseableUtils.toInt.
                params.height = CloseableUtils.toInt(params.width * 0.56F)
                imageView.layoutParams = params
            }
        }
    }
}
