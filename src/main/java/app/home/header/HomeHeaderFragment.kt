/*
 * Drives the home screen header between an idle look and a result look, based on a countdown
 * total. initData builds a FileDeleter, observes its liveData through DetailStateObserver, and
 * starts it through the FileDeleterManager singleton once permission is held. updateHeader and
 * resetViews switch colors, backgrounds, visibility and the guide overlay. currentState chooses
 * what the shared clickListener does: stop the task, cache tracks and open a scene, or ask for
 * permission and start. Track lists reach other screens through the DataCache singleton rather
 * than as arguments.
 */
package app.home.header

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.base.util.CountdownFormatter as SizeFormatter
import app.common.lib.base.util.cache.DataCache
import app.base.di.AppComponentHolder
import app.base.res.util.drawable.lookup.DrawableLookup as AppDrawables
import app.main.cleanup.home.R
import app.main.cleanup.home.databinding.DetailBinding
import app.junk.scan.FileDeleter
import app.junk.scan.FileDeleter.Builder as FileDeleterConfig
import app.media.scan2.UserAppCollector as TrackEntry
import app.scope.ItemStore as FileDeleterManager
import app.media.track.Command
import app.media.track.CountdownData
import app.media.track.ItemExtra
import app.media.track.ActionDecorator as MediaTrack
import app.media.track.MediaTrack as TrackItem
import app.main.ext.ui.navigate
import app.nav.ext.onClickDebounced
import app.main.ext.ui.openPage
import app.main.ext.ui.setOnClickDebounced
import app.guide.overlay.GuideLottieHelper
import app.main.permission.request.requestPermission
import app.ui.base.binding.BindingOnlyFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import app.main.ui.util.AppContextHolder
import app.kits.tab.router.Reporter
import app.support.helper.common.base.CommonCalls
import app.support.text.codec.core.StringCodec
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import lib.cipher.StringCipher

class HomeHeaderFragment : BaseFragment<DetailBinding>() {
    /**
     * Built on first read, either through stateViewModel or directly in resetViews, so the guide
     * helper exists only once an overlay is first shown or removed.
     */
    private val stateLazy = lazy { GuideLottieHelper() }
    /**
     * Null until initData runs; every use goes through ?.let, so clicks before then do nothing in
     * the stop and start branches.
     */
    private var viewModel: FileDeleter? = null
    var homeData: Command? = null
    var animator: BaseAnimator? = null
    /**
     * Holds the overlay returned by the guide helper so it can be removed before a new one is
     * shown or when the header resets; only one is tracked at a time.
     */
    var headerView: View? = null
    /**
     * Only -1 is assigned in this class; 101 and 102 pick their own branches in clickListener, and
     * every other value, -1 included, falls to the permission-and-start branch.
     */
    var currentState = -1
    val clickListener = View.OnClickListener { v: View? ->
        when (currentState) {
            // 101：停止当前任务
            101 -> {
                viewModel?.let {
                    // Looks the task up in the manager by the deleter's key instead of using the
                    // field; if nothing is stored under that key the cast gives null and nothing
                    // is stopped.
                    val deleter = FileDeleterManager.getInstance().getTasks()[it.key] as FileDeleter?
                    deleter?.running?.set(false)
                }
            }
            // 102：缓存结果后打开场景
            102 -> {
                // Only titleView and rootLayout log an event here; other views such as redFrame
                // and statusView go straight to collecting tracks.
                if (v == mBinding.titleView) {
                    Reporter.logEvent(StringCipher.decode(byteArrayOf(), 105))
                } else if (v == mBinding.rootLayout) {
                    Reporter.logEvent(StringCodec.decode(byteArrayOf(), 136))
                }
                val list = ArrayList<TrackItem>()
                var totalTime = 0L
                // Sums every track's duration and flattens their children into one list; for
                // durations 30 and 0 the total is 30 and the scene opens, while missing or
                // all-zero tracks give 0 and the click is ignored.
                homeData?.countdown?.tracks?.forEach { track ->
                    totalTime += track.duration
                    track.children?.let { list.addAll(it) }
                }
                if (totalTime <= 0L) {
                    return@OnClickListener
                }
                val context = requireContext()
                // Creates the shared cache on first use so the put below always has a target; the
                // labelView handler repeats the same check.
                if (DataCache.instance == null) {
                    DataCache.instance = DataCache(null)
                }
                val cache = DataCache.instance!!
                cache.put(StringCodec.decode(byteArrayOf(), 196), list)
                ScenesManager.getInstance().openScene(context, 10)
            }
            // 其他：申请权限后开始任务
            else -> {
                if (v == mBinding.titleView) {
                    Reporter.logEvent(StringCodec.decode(byteArrayOf(), 57))
                } else if (v == mBinding.rootLayout) {
                    Reporter.logEvent(StringCipher.decode(byteArrayOf(), 9))
                }
                val activity = requireActivity()
                // The task starts only from this callback and only when granted; a refusal leaves
                // the header as it is.
                activity.requestPermission { granted ->
                    if (granted) {
                        viewModel?.let { FileDeleterManager.getInstance().start(it) }
                    }
                }
            }
        }
    }
    private val stateViewModel: GuideLottieHelper
        get() = stateLazy.value

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_home_header
    }

    /**
     * Scoped to the activity, so each call returns the same ScenesBootstrap instance while that
     * activity lives, shared with anything else that asks the activity's provider for that class.
     */
    override fun getViewModel(): BaseViewModel {
        val viewModel =
            ViewModelProvider(
                requireActivity(),
                HomeViewModelFactory()
            ).get(ScenesBootstrap::class.java)
        return viewModel
    }

    override fun initData() {
        val entries = ArrayList<TrackEntry>()
        entries.add(TrackEntry())
        // The deleter gets one default TrackEntry, flag 1 and no callback, so its progress reaches
        // this fragment only through liveData.
        viewModel = FileDeleter(FileDeleterConfig().apply {
            setFlags(1)
            setEntries(entries)
            callback = null
        })
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        viewModel?.liveData?.observe(this, DetailStateObserver(this))
        Reporter.logEvent(StringCodec.decode(byteArrayOf(), 164))
        // Posting defers the permission check until the button's queued message runs; without the
        // permission the idle layout is shown and the title gets its own text.
        mBinding.actionButton.post {
            val activity = requireActivity()
            if (ContextCompat.checkSelfPermission(
                    activity,
                    StringCipher.decode(byteArrayOf(), 215)
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel?.let { FileDeleterManager.getInstance().start(it) }
            } else {
                resetViews()
                mBinding.titleView.text = StringCipher.decode(byteArrayOf(), 212)
            }
        }
    }

    override fun initView() {
        mBinding.toolbarInclude.toolbar.run {
            navigationIcon = null
            title = AppContextHolder.getContext().getText(R.string.app_name)
            setTitleTextColor(Color.parseColor(StringCipher.decode(byteArrayOf(), 179)))
        }
        // The handler is attached first and the button is then hidden, so it fires only if
        // something else makes the button visible again.
        mBinding.actionButton.onClickDebounced {
            Reporter.logEvent(StringCipher.decode(byteArrayOf(), 158))
            openPage(requireContext(), StringCodec.decode(byteArrayOf(), 221))
        }
        mBinding.actionButton.visibility = View.GONE
        // Unlike the clickListener path, this keeps whole tracks rather than their children and
        // does not check the total before opening the page.
        mBinding.labelView.onClickDebounced {
            val tracks = ArrayList<MediaTrack>()
            homeData?.countdown?.tracks?.forEach {
                tracks.add(it)
            }
            val context = requireContext()
            if (DataCache.instance == null) {
                DataCache.instance = DataCache(null)
            }
            val cache = DataCache.instance!!
            cache.put(StringCipher.decode(byteArrayOf(), 219), tracks)
            openPage(context, StringCodec.decode(byteArrayOf(), 215))
        }
        mBinding.redFrame.setOnClickDebounced(clickListener)
        mBinding.rootLayout.setOnClickDebounced(clickListener)
        mBinding.statusView.setOnClickDebounced(clickListener)
    }

    /**
     * Every applyHomeData and applyS1S2Info entry point forwards only the countdown; the view and
     * info arguments are not read.
     */
    fun applyHomeData(countdown: CountdownData?) = updateHeader(countdown)

    fun applyHomeData(view: View?, countdown: CountdownData?) = updateHeader(countdown)

    @JvmName("stateViewModelOf")
    fun getStateViewModel(): GuideLottieHelper = stateViewModel

    fun bindingOf(): DetailBinding = mBinding

    fun applyS1S2Info(countdown: CountdownData?, info: ItemExtra?) = updateHeader(countdown)

    fun applyIdleState() = resetViews()

    fun updateHeader(countdown: CountdownData?) {
        // A null countdown counts as 0; only exactly 0 resets, so any other total, negative ones
        // included, takes the result layout.
        val totalSize = countdown?.totalDuration() ?: 0L
        if (totalSize == 0L) {
            currentState = -1
            resetViews()
            return
        }
        mBinding.run {
            titleView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            hintView.visibility = View.GONE
            lineView.visibility = View.GONE
            actionView.text = StringCipher.decode(byteArrayOf(), 75)
            titleView.text = StringCodec.decode(byteArrayOf(), 8)
            actionView.visibility = View.VISIBLE
            statusView.visibility = View.INVISIBLE
            labelView.visibility = View.VISIBLE
            labelView.text = StringCodec.decode(byteArrayOf(), 76)
            valueView.text = SizeFormatter.formatValue(totalSize)
            timeView.text = SizeFormatter.formatUnit(totalSize)

            val labelColor = Color.parseColor(StringCodec.decode(byteArrayOf(), 80))
            labelView.setTextColor(labelColor)
            titleView.setTextColor(labelColor)
            valueView.setTextColor(labelColor)
            timeView.setTextColor(labelColor)
            actionView.setTextColor(labelColor)

            // The result layout uses the red backgrounds; resetViews swaps them back to the blue
            // ones.
            redFrame.background = AppDrawables.get(R.drawable.img_home_clear_red)
            redCenterFrame.background = AppDrawables.get(R.drawable.img_home_clear_red_center)

            valueView.visibility = View.VISIBLE
            timeView.visibility = View.VISIBLE
        }
        // Pauses any animator, then waits for titleView's layout so the overlay is placed against
        // measured bounds; the previous overlay is removed first so only one stays tracked.
        animator?.onPause()
        mBinding.titleView.doOnLayout {
            stateViewModel.remove(headerView)
            val helper = stateViewModel
            val contentLayout = mBinding.contentLayout
            val titleView = mBinding.titleView
            // dp 转 px
            val offsetX = (AppComponentHolder.baseAppComponent.getApplication().resources
                .displayMetrics.density * -50.0f + 0.5f).toInt()
            val offsetY = (AppComponentHolder.baseAppComponent.getApplication().resources
                .displayMetrics.density * 10.0f + 0.5f).toInt()
            // With density 2.0 the offsets come out as (-100 + 0.5).toInt() = -99 and (20 +
            // 0.5).toInt() = 20, because toInt truncates toward zero; 150.0f is passed to the
            // helper unchanged.
            headerView = helper.show(contentLayout, titleView, offsetX, offsetY, 150.0f)
        }
    }

    /**
     * Idle look: hides value, time, label and action, shows icon, hint and status, and applies the
     * blue backgrounds; it leaves currentState alone, which only updateHeader sets back to -1.
     */
    fun resetViews() {
        mBinding.run {
            titleView.visibility = View.INVISIBLE
            iconView.visibility = View.VISIBLE
            hintView.visibility = View.VISIBLE
            labelView.visibility = View.INVISIBLE
            statusView.visibility = View.VISIBLE
            actionView.visibility = View.INVISIBLE
            actionView.text = StringCipher.decode(byteArrayOf(), 73)

            val labelColor = StringCodec.decode(byteArrayOf(), 239)
            labelView.setTextColor(Color.parseColor(labelColor))
            titleView.setTextColor(Color.parseColor(labelColor))
            valueView.setTextColor(Color.parseColor(labelColor))
            timeView.setTextColor(Color.parseColor(labelColor))
            actionView.setTextColor(Color.parseColor(labelColor))

            redFrame.background = AppDrawables.get(R.drawable.img_home_clear_blue)
            redCenterFrame.background =
                AppDrawables.get(R.drawable.img_home_clear_blue_centre)

            valueView.visibility = View.INVISIBLE
            timeView.visibility = View.INVISIBLE
        }
        animator?.onPause()
        // Reads stateLazy directly, so calling this before any overlay was shown still builds the
        // helper; headerView is then cleared so a later remove does not target an old view.
        stateLazy.value.remove(headerView)
        headerView = null
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = super.onCreateRootView(inflater, container)
        // Styles the toolbar the same way initView does, with another encoded title color, and
        // clears the hint background.
        mBinding.toolbarInclude.toolbarHint.setBackgroundResource(android.R.color.transparent)
        mBinding.toolbarInclude.toolbar.run {
            navigationIcon = null
            title = AppContextHolder.getContext().getText(R.string.app_name)
            setTitleTextColor(Color.parseColor(StringCodec.decode(byteArrayOf(), 43)))
        }
        mBinding.closeButton.onClickDebounced {
            val value = StringCodec.decode(byteArrayOf(), 181)
            // The same decoded value is passed to newEventParams and is also put under a second
            // key before the event is logged and navigation runs.
            val params = CommonCalls.newEventParams(byteArrayOf(), 163, value)
            params.put(StringCipher.decode(byteArrayOf(), 170), value)
            CommonCalls.logEventWithParams(byteArrayOf(), 148, Reporter, params)
            val context = requireContext()
            navigate(
                context,
                StringCipher.decode(byteArrayOf(), 243),
                StringCodec.decode(byteArrayOf(), 172)
            )
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any animation still running on redFrame when the view hierarchy is torn down.
        mBinding.redFrame.clearAnimation()
    }
}
