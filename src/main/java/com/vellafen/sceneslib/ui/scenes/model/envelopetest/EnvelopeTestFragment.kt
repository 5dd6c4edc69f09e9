/*
 * Shows a list of five RankedItem entries in a RecyclerView, spins the envelope image and reports
 * progress as a percentage. loadEnvelopes builds the list, posts it to the fragment-scoped
 * EnvelopeTestViewModel and starts the view model's work for each index. Observers registered in
 * initObserver push that list into the adapter, track connectivity and react to progress. When
 * progress reaches 100, the rotation is cancelled and completionCallback receives true. Tapping
 * the status view of an item with negative priority restarts the work for that single item, but
 * only while the network is connected.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.ui.base.BaseRecyclerAdapter as BaseItemBinder
import app.media.track.ResultCallback
import app.core.scenes.R
import app.cache.model.RankedItem
import app.core.scenes.databinding.EnvelopeTestBinding
import app.core.scenes.log.ScenesLog
import app.network.state.NetworkManager as ManagerHolder
import app.camera.scene.model.StyledSceneGuide as EnvelopeScene
import app.scene.item.RankedItemBinder as EnvelopeItemBinder
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.envelope.listeners.EnvelopeAnimationListener
import app.core.scenes.page.model.envelope.test.EnvelopeTestViewModel
import app.core.scenes.page.model.envelope.test.SceneListObserver
import app.tracking.event.common.CloseableUtils
import app.util.helpers.inline.InlineHelpers
import app.util.text.codec.impl.TextDecoder
import app.common.ui.text.SpanUtils as ScenesTextUtils
import lib.strings.StringDecoder

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<EnvelopeTestBinding, ScenesViewModel>() {

    /**
     * Stays null until the adapter is first accessed; adapterLazy assigns it.
     */
    var itemBinder: EnvelopeItemBinder? = null

    var completionCallback: ResultCallback<Boolean>? = null

    /**
     * Has no backing field: reads and writes go to completionCallback, so both names hold the one
     * callback fired when progress reaches 100.
     */
    var sceneCallback: ResultCallback<Boolean>?
        get() = completionCallback
        set(value) { completionCallback = value }

    /**
     * Reports true to the callback right after attaching the rotation, without waiting for any
     * animation event.
     */
    override fun startAnimation(callback: ResultCallback<Boolean>) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                getEnvelopeViewModel()
            }

            override fun onAnimationEnd(animation: Animation) {
                getEnvelopeViewModel()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // The progress observer later cancels whatever animation this view holds.
        val ivEnvelope = mBinding.ivEnvelope
        ivEnvelope.animation = animation
        callback.accept(true)
    }

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    /**
     * Scoped to the activity's store, so this instance is shared across the activity;
     * EnvelopeTestViewModel is instead scoped to this fragment.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity().viewModelStore, ZenroRexFactoryProvider())
            .get(ScenesViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        // Any network type other than NOT_CONNECTED counts as connected; itemClickListener reads
        // this flag before allowing a retry.
        ManagerHolder.getInstance().connectInfo.observe(viewLifecycleOwner) {
            ScenesLog.log(
                StringDecoder.decode(byteArrayOf(), 246),
                StringDecoder.decode(byteArrayOf(), 112) + it
            )
            getEnvelopeViewModel().isNetworkConnected =
                it.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
        }
        // Each new list is copied into the scene when it is an EnvelopeScene, then replaces the
        // adapter's items and redraws the whole list.
        getEnvelopeViewModel().envelopeList.observe(viewLifecycleOwner) {
            val scene = mModel.getScene()
            if (scene is EnvelopeScene) {
                scene.envelopeList = it
            }
            with(mBinding.rvList) {
                // The adapter is attached only when the helper returns null for this RecyclerView,
                // so repeated emissions do not reattach it.
                if (InlineHelpers.getAdapterChecked(byteArrayOf(), 33, this) == null) {
                    adapter = this@EnvelopeTestFragment.adapter
                }
            }
            // The first access here runs adapterLazy, which creates and registers the item binder.
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // For example, 40 shows "40%" and sets the tip text, while 100 or more shows the
        // percentage, cancels the rotation and fires completionCallback.
        getEnvelopeViewModel().progress.observe(viewLifecycleOwner) {
            with(mBinding.tvProgress) {
                text = "${it}%"
                if (it >= 100) {
                    CloseableUtils.close(StringDecoder.decode(byteArrayOf(), 130))
                    mBinding.ivEnvelope.animation.cancel()

                    // Skipped without error when no callback has been set.
                    completionCallback?.accept(true)
                } else {
                    mBinding.tvTip.text = StringDecoder.decode(byteArrayOf(), 159)
                }
            }
        }
    }

    /**
     * The title gets its own colour first, then its text is replaced by a highlighted span in a
     * second colour.
     */
    override fun initView() {
        mBinding.run {
            layoutTop.tvTitle.run {
                val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 228))
                setTextColor(titleColor)
            }
            layoutTop.tvSub.run {
                val subTitleColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 50))
                setTextColor(subTitleColor)
            }
            val sp = ScenesTextUtils.highLightStyle(
                StringDecoder.decode(byteArrayOf(), 181),
                arrayOf(),
                Color.parseColor(TextDecoder.decode(byteArrayOf(), 175))
            )
            layoutTop.tvTitle.text = sp
            // Registered with the fragment itself as lifecycle owner, not viewLifecycleOwner as in
            // initObserver.
            mModel.sceneListData.observe(this@EnvelopeTestFragment,
                SceneListObserver(this@EnvelopeTestFragment))
            rvList.run {
                layoutManager = LinearLayoutManager(context)
            }
            // Makes the divider transparent, removes the navigation icon and titles the toolbar
            // with the scene item's name.
            toolbarLayout.divider.setBackgroundResource(android.R.color.transparent)
            with(toolbarLayout) {
                toolbar.title = mModel.getSceneItem().name
                toolbar.navigationIcon = null
            }
        }
    }

    override fun onUserVisible(isVisible: Boolean) {
    }

    override fun endAnimation(callback: ResultCallback<Boolean>) {
    }

    /**
     * Created on first use and scoped to this fragment; the function and the property below return
     * the same instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }
    fun getEnvelopeViewModel(): EnvelopeTestViewModel = viewModelLazy.value
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getEnvelopeViewModel
     * function.
     */
    @get:JvmName("envelopeViewModelValue")
    val envelopeViewModel: EnvelopeTestViewModel get() = viewModelLazy.value

    /**
     * Built once on first access. itemClickListener is declared further down, but property
     * initializers run at construction, so it is already set when this lambda runs.
     */
    private val adapterLazy = lazy {
        val binder = EnvelopeItemBinder()
        binder.onItemClickListener = itemClickListener
        itemBinder = binder
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(RankedItem::class, itemBinder!!)
        multiTypeAdapter
    }
    val adapter by adapterLazy

    /**
     * Every item gets -1 as its last constructor argument and version 1. startTime and totalCount
     * (5) are recorded before the view model starts once for each index 0 to 4.
     */
    override fun loadEnvelopes(callback: ResultCallback<Boolean>) {
        val viewModel = getEnvelopeViewModel()
        getEnvelopeViewModel().run {
            val node1 = RankedItem(
                    R.drawable.scenes_ic_envelope_wx,
                    StringDecoder.decode(byteArrayOf(), 134),
                    TextDecoder.decode(byteArrayOf(), 202),
                    -1)
            node1.version = 1
            val node2 = RankedItem(
                    R.drawable.scenes_ic_envelope_zfb,
                    TextDecoder.decode(byteArrayOf(), 0),
                    TextDecoder.decode(byteArrayOf(), 249),
                    -1)
            node2.version = 1
            val node3 = RankedItem(
                    R.drawable.scenes_ic_envelope_qq,
                    StringDecoder.decode(byteArrayOf(), 20),
                    TextDecoder.decode(byteArrayOf(), 133),
                    -1)
            node3.version = 1
            val node4 = RankedItem(
                    R.drawable.scenes_ic_envelope_dy,
                    TextDecoder.decode(byteArrayOf(), 141),
                    StringDecoder.decode(byteArrayOf(), 219),
                    -1)
            node4.version = 1
            val node5 = RankedItem(
                    R.drawable.scenes_ic_envelope_ks,
                    TextDecoder.decode(byteArrayOf(), 161),
                    TextDecoder.decode(byteArrayOf(), 207),
                    -1)
            node5.version = 1
            val dataList = arrayListOf(node1, node2, node3, node4, node5)
            // postValue delivers on the main thread later, so the envelopeList observer runs after
            // this method returns.
            envelopeList.postValue(dataList)
            viewModel.startTime = System.currentTimeMillis()
            viewModel.totalCount = dataList.size
            dataList.mapIndexed { index, _ ->
                viewModel.startAnimation(dataList, index)
            }
        }
    }

    /**
     * Turns a full 360 degrees around the view's centre every 2000 ms and repeats until cancelled;
     * fillAfter keeps the final transform.
     */
    fun createRotateAnimation(): RotateAnimation {
        val animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 2000L
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        animation.startOffset = 0L
        return animation
    }

    /**
     * Only taps on tv_status for items with negative priority are handled. When connected, this
     * restarts the rotation with EnvelopeAnimationListener, resets startTime, sets totalCount to 1
     * and reruns only the tapped position. When offline, it shows a toast instead.
     */
    val itemClickListener = object : BaseItemBinder.OnItemClickListener<RankedItem> {
        override fun onItemClick(view: View, position: Int, data: RankedItem) {
            when (view.id) {
                R.id.tv_status -> {
                    if (data.priority < 0) {
                        if (getEnvelopeViewModel().isNetworkConnected) {
                            getEnvelopeViewModel().envelopeList.value?.let {
                                // Passes a copy, so the view model does not work on the list
                                // object held by the LiveData.
                                val list = it.toMutableList()
                                val animation = createRotateAnimation()
                                animation.setAnimationListener(
                                    EnvelopeAnimationListener(this@EnvelopeTestFragment))
                                mBinding.ivEnvelope.animation = animation
                                val viewModel = getEnvelopeViewModel()
                                viewModel.totalCount = 1
                                viewModel.startTime = System.currentTimeMillis()
                                viewModel.startAnimation(list, position)
                            }
                        } else {
                            Toast.makeText(requireContext(),
                                TextDecoder.decode(byteArrayOf(), 165), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs once when the companion is first initialized; the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 43)
        }

        /**
         * Gives outside code access to the fragment's binding, which is otherwise reachable only
         * as mBinding.
         */
        fun getBinding(fragment: EnvelopeTestFragment): EnvelopeTestBinding = fragment.mBinding
    }
}
