/*
 * Shows a scrolling feed of cards and plugin items backed by a NewsFeedViewModel. onCreate builds
 * the presenter and view model factory by hand when no presenter was set beforehand.
 * onFirstVisible builds the adapter, swipe-to-refresh, load-more scrolling and LiveData observers,
 * then starts the first refresh. onDestroyView may start a background fetch to refill the shared
 * FeedRepository page cache, then resets the presenter. Clicks reach the presenter first, then an
 * optional external listener, and otherwise AdNavigator.
 */
package app.ads.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.internal.DoubleCheck
import io.reactivex.rxkotlin.subscribeBy
import app.ads.network.config.NewsConfig
import app.ads.web.factory.FeedAdAdapter
import app.ads.web.factory.FeedCardAdapter
import app.ads.web.factory.FeedImageAdapter
import app.ads.network.feed.list.binder.FeedItemLinker
import app.ads.web.factory.FeedVideoAdapter
import app.ads.web.factory.MultiImageFeedAdapter
import app.ads.network.feed.list.databinding.NewsFeedBinding
import app.feed.ad.navigation.AdNavigator
import app.ads.network.feed.stats.events.Trackers
import app.core.internal.common.ui.adapter.ItemAdapter
import app.core.internal.common.ui.fragment.ActivityProvider
import app.base.LazyLoadFragment as BaseBindingFragment
import app.ads.network.ConfigEntry
import app.core.internal.common.util.theme.ThemeColors
import app.di.internal.core.support.checks.ModuleChecks
import app.plugin.stream.binder.item.PluginItemBinder
import app.plugin.stream.model.PluginItem
import presenter.FeedPresenter

open class NewsFeedListFragment : BaseBindingFragment(), ItemClickListener {

    /**
     * Created on first read and scoped to this fragment's viewModelStore, so viewModelFactory must
     * already be assigned when onFirstVisible or onResume first reads it, or the lateinit read
     * throws.
     */
    val viewModel: NewsFeedViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(NewsFeedViewModel::class.java)
    }

    /**
     * onCreate skips all hand wiring when this is already set, so whoever sets it beforehand must
     * also set viewModelFactory.
     */
    lateinit var presenter: FeedPresenter

    /**
     * When set and its onItemClick returns without throwing, default navigation through
     * AdNavigator is skipped.
     */
    var itemClickListener: ItemClickListener? = null

    lateinit var viewModelFactory: ViewModelFactoryImpl

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return NewsFeedBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::presenter.isInitialized) {
            // wire the dependencies by hand when nothing has injected them yet
            val activityProvider = ActivityProvider(requireActivity())
            val module = NewsFeedModule("", activityProvider)
            ModuleChecks.requireModule(module, NewsFeedModule::class.java)
            val presenterModule = PresenterModule()
            val repositoryProvider = DoubleCheck.provider(AdRepositoryFactory(ProvideSourceFactory(module)))
            val presenterProvider = DoubleCheck.provider(
                ProvidePresenterFactory(presenterModule, SingletonProvider.InstanceHolder.INSTANCE)
            )
            val configProvider = ProvideConfigEntryFactory(module)
            viewModelFactory = DoubleCheck.provider(
                ViewModelFactoryImplFactory(repositoryProvider, presenterProvider, configProvider)
            ).get()
            presenter = presenterProvider.get()
            val tracker = Trackers.tracker()
            // xor-decode the bytes into a string
            val eventBytes = ByteArray(1)
            for (i in eventBytes.size - 1 downTo 1) {
                eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
            }
            eventBytes[0] = (118 xor eventBytes[0].toInt()).toByte()
            tracker.onEvent(String(eventBytes, Charsets.UTF_8))
        }
    }

    override fun initLayout() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val repository = FeedRepository
        val pages = FeedRepository.cachedPages
        // The size is read inside synchronized(pages). For example, 4 cached pages start a fetch,
        // while 5 or more skip it.
        val full = synchronized(pages) { pages.size >= 5 }
        // top up the page cache in the background while it holds fewer than five pages
        if (!full) {
            val appId = NewsConfig.appId()
            val appKey = NewsConfig.appKey()
            val userId = NewsConfig.userId()
            // The returned Disposable is not kept, so the request is not cancelled with the view
            // and its result still reaches PreloadResultHandler afterwards.
            repository.service()
                .fetchFeed(appId, appKey, repository.requestCount(), repository.requestType(), userId)
                .subscribeOn(FeedSchedulers.io)
                .subscribeBy(onError = PreloadErrorHandler, onNext = PreloadResultHandler)
        }
        // Runs whether or not a fetch was started.
        presenter.reset("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val tracker = Trackers.tracker()
        // xor-decode the bytes into a string
        val eventBytes = ByteArray(1)
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (213 xor eventBytes[0].toInt()).toByte()
        tracker.onEvent(String(eventBytes, Charsets.UTF_8))
        // Each content type registers its own binder. PluginItem uses one binder, while CardModel
        // shares five adapters.
        val adapter = ItemAdapter()
        val swipeRefresh = (requireBinding() as NewsFeedBinding).swipeRefresh
        swipeRefresh.setOnRefreshListener { viewModel.refresh(true) }
        swipeRefresh.setColorSchemeColors(ThemeColors.accentColor(swipeRefresh.context))
        val clickHandler = AdClickListener(this)
        val pluginCallback = PluginItemCallback(this)
        adapter.register(PluginItem::class, PluginItemBinder(this, pluginCallback))
        val linker = FeedItemLinker()
        // FeedItemLinker picks one of these five adapters for each CardModel item, so a new card
        // layout needs both an adapter here and a case in the linker.
        adapter.register(CardModel::class).to(
            FeedCardAdapter(clickHandler),
            FeedImageAdapter(clickHandler),
            MultiImageFeedAdapter(clickHandler),
            FeedVideoAdapter(clickHandler),
            FeedAdAdapter(clickHandler)
        ).withKotlinClassLinker(linker)
        val recyclerView = (requireBinding() as NewsFeedBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long and toInt() turns it back
        // into the ARGB int of an opaque light grey.
        divider.setDrawable(DividerDrawable(0xFFF2F2F2.toInt()))
        recyclerView.addItemDecoration(divider)
        // Given the adapter so it can check list position against item count when deciding to load
        // more.
        recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView, this, adapter))
        // Both observers are bound to the fragment's own lifecycle rather than the view's
        // lifecycle.
        viewModel.list.observe(this, AdListObserver(this, adapter))
        viewModel.state.observe(this, ResultObserver(this))
        presenter.load("")
        // If the binding cannot be read, the spinner stays off, but refresh(true) still runs in
        // the catch branch.
        try {
            (requireBinding() as NewsFeedBinding).swipeRefresh.isRefreshing = true
            viewModel.refresh(true)
        } catch (e: Exception) {
            viewModel.refresh(true)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * presenter.onClick runs for every click before any listener or navigation.
     */
    override fun onItemClick(item: CardModel, view: View) {
        presenter.onClick()
        val listener = itemClickListener
        if (listener != null) {
            try {
                listener.onItemClick(item, view)
                return
            } catch (e: Exception) {
                // fall back to the default navigation below
            }
        }
        AdNavigator.navigate(requireActivity(), item)
    }

    /**
     * Ignores modelClass and always returns a NewsFeedViewModel built from the three stored
     * values. It therefore suits only requests for that class, which the unchecked cast does not
     * verify here.
     */
    class ViewModelFactoryImpl(
        val repository: AdRepository.AdApi,
        val presenter: FeedPresenter,
        val state: ConfigEntry,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewsFeedViewModel(repository, presenter, state) as T
        }
    }

}
