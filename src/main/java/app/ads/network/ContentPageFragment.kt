package app.ads.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.settings.ResponseInfo
import app.core.ui.ContentHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/** One channel page of the news feed: lists the items of [category]. */
class ContentPageFragment : Fragment() {
    lateinit var category: Category
    var hostView: ContentHost? = null
    var prefsStore: ResponseInfo? = null
    var cachedAdsEnabled = false

    private val items = ArrayList<FeedItem>()
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemsAdapter()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as RecyclerView
        disposable = FeedRepository(category.code).fetchHistory(0, 10)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded ->
                items.clear()
                items.addAll(loaded)
                list.adapter?.notifyDataSetChanged()
            }, ErrorLogger)
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].title
        }

        override fun getItemCount() = items.size
    }
}
