/*
 * A tab fragment that loads a list of categories from an ad source and shows them as pages in a
 * view pager under a tab layout. On each resume it either starts a fetch, attaches an adapter
 * built from pendingItems, or refreshes the current page. The fetch shows the loading view, is
 * tied to the fragment's destruction, and hands results to TabListConsumer and errors to
 * ErrorHandler on the main thread. Layout setup hides the load-more view when loadingEnabled is
 * false and keeps the tab background anchored to the top.
 */
package app.ads.network

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ads.common.log.FeedLogger
import app.ads.network.databinding.LayoutTabNewsFeedListBinding
import app.ads.settings.ResponseInfo
import app.base.ui.common.core.drawable.background.BackgroundDrawable
import app.base.ui.common.core.fragment.FragmentActivityLookup
import app.base.ui.common.core.fragment.LazyActivityProvider
import app.base.LazyLoadFragment
import app.base.ui.common.core.page.view.PageView
import app.textscale.fragment.ViewTextScaler
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.disposables.Disposable

class NewsFeedTabFragment : LazyLoadFragment(), PageView {

    var items: List<Category>? = null
    var disposable: Disposable? = null
    var dataSource: AdRepository.AdApi? = null
    var tabOptions: EventContracts.ScreenObserver? = null
    var pageProvider: ResponseInfo = EventContracts.logger
    /**
     * Read by createAdapter, which builds an adapter only once this holds a list.
     */
    val pendingItems = AtomicReference<List<Category>>()
    var nested = false
    var loadingEnabled = true

	init {
		// Passes the scaled text size on to the tab layout once scaling has been applied
		ViewTextScaler().listener = object : ViewTextScaler.Listener {
			// Starts at 1, so onScaleApplied forwards nothing until a scale above 1 has been
			// reported.
			var backgroundScaleSize = 1f

			override fun onScaleApplied() {
				if (backgroundScaleSize > 1) {
					(binding as LayoutTabNewsFeedListBinding).tabLayout.textScale = backgroundScaleSize
				}
			}

			override fun onTextSizeChanged(view: TextView, scaleSize: Float) {
				backgroundScaleSize = scaleSize
			}
		}
	}

    override fun initLayout() {
        if (!loadingEnabled) {
			(binding as LayoutTabNewsFeedListBinding).loadMoreView.visibility = View.GONE
        }

		(binding as LayoutTabNewsFeedListBinding).tabLayout.apply {
			val originBackground = background
			// Reuses an existing BackgroundDrawable; otherwise it wraps the current background, or
			// a transparent ColorDrawable(0) when there is none, and installs the wrapper on the
			// tab layout.
			val backgroundDrawable = if (originBackground is BackgroundDrawable) {
				originBackground
			} else {
				BackgroundDrawable(originBackground ?: ColorDrawable(0)).also {
					background = it
				}
			}
			// Invalidates only when the gravity actually changes, so repeated layout setup does
			// not force a redraw.
			if (backgroundDrawable.gravity != Gravity.TOP) {
				backgroundDrawable.gravity = Gravity.TOP
				backgroundDrawable.invalidateSelf()
			}
		}
    }

    /**
     * Both arguments are ignored; an error only hides the loading view.
     */
    override fun showError(showHolder: Boolean, error: Throwable?) {
		(binding as LayoutTabNewsFeedListBinding).loadingView.visibility = View.GONE
    }

    override fun showLoading() {
		(binding as LayoutTabNewsFeedListBinding).loadingView.visibility = View.VISIBLE
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?): ViewDataBinding {
        // attachToParent is false, so the inflated root is returned for the fragment framework to
        // add to the container.
        return DataBindingUtil.inflate<LayoutTabNewsFeedListBinding>(inflater, R.layout.nf__layout_tab_news_feed_list,
                container, false, null)
    }

    override fun onDetach() {
        super.onDetach()

        // Returns early when no binding was ever created; otherwise clearing the adapter detaches
        // the pager from its pages.
        if (mBinding == null) return
		(binding as LayoutTabNewsFeedListBinding).viewPager.adapter = null
    }

    // Returns null until the tab items have been loaded
    fun createAdapter(): PagerStateAdapter? {
        if (pendingItems.get() == null) {
            return null
        }

        return PagerStateAdapter(childFragmentManager, lifecycle, pendingItems.get(),
                LazyActivityProvider(lazy(FragmentActivityLookup(this))),
                pageProvider, nested)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FeedLogger.getInstance()
                .debug(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 187) + hashCode())
    }

    override fun onResume() {
        super.onResume()

        // A fetch starts only when no subscription is active and the tab layout is still empty;
        // otherwise the pager gets an adapter if it has none, or the adapter is told its current
        // page changed.
        if ((disposable == null || disposable!!.isDisposed)
				&& (binding as LayoutTabNewsFeedListBinding).tabLayout.tabCount <= 0
        ) {
            // Without a data source the loading view is never shown and nothing is fetched on this
            // resume.
            if (dataSource == null) {
                FeedLogger.getInstance()
                        .warn(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 229))
                return
            }
            showLoading()
            disposable = dataSource!!.fetchAds()
                    .compose(bindUntilDestroy())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(FieldClearTask(this))
                    .subscribe(TabListConsumer(this),
                            ErrorHandler<Throwable>(this),
                            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)


        } else if ((binding as LayoutTabNewsFeedListBinding).viewPager.adapter == null) {
			(binding as LayoutTabNewsFeedListBinding).viewPager.adapter = createAdapter()
        } else {
            (binding as LayoutTabNewsFeedListBinding).viewPager.adapter?.notifyItemChanged((binding as LayoutTabNewsFeedListBinding).viewPager.currentItem)
        }
    }

    companion object {
    }
}
