/*
 * A phrase game screen that shows the phrase and answer lists as four-column grids and fills a
 * board cell with the answer the player taps. In initData it registers observer objects, each
 * built around this fragment, on the wallet balance and on the view model's LiveData, and loads an
 * ad into the ad container, logging an event for each ad error or successful load. The reward
 * button opens a gold award dialog only once remainingCount is zero or below, resetting the
 * level's record count and saving it first. Answer taps go through AnswerClickListener, which uses
 * the view model's isProcessing flag so only one answer is handled at a time.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.fullscreen.loader.AdLoader
import app.game.module.common.network.NetworkState
import app.animation.transition.OverlayOptions
import app.animation.transition.SourceRouter
import app.ui.award.settings.AdLoaderApi as WalletController
import app.game.module.phrase.R
import app.ui.fragment.LayoutBindingFragment as BindingFragment
import app.game.module.phrase.data.PhraseItem
import app.game.module.phrase.databinding.PhraseBinding
import app.phrase.observers.BalanceObserver
import app.phrase.observers.PhraseCountObserver
import app.phrase.observers.PhraseNotifyObserver
import app.game.module.phrase.view.PhraseScreen
import app.phrase.observers.PhraseStateObserver
import app.game.module.phrase.view.PhraseStatusObserver
import app.phrase.observers.PhraseToolbarListener
import app.game.module.phrase.view.PhraseViewModel
import app.phrase.observers.PhraseViewModelFactory
import app.phrase.viewmodel.adapter.PhraseAnswerAdapter as AnswerAdapter
import app.phrase.viewmodel.adapter.PhraseTextAdapter
import app.platform.analytics.event.AppMonitor
import app.core.internal.common.AppProxy
import app.util.text.cipher.impl.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vendor.cipher.TextCipher

@Route(path = "/phrase/new")
class PhraseFragment : BindingFragment<PhraseBinding>(),
    View.OnClickListener {

    /**
     * The view model is scoped to the hosting activity, so other fragments of that activity get
     * the same instance. It is lazy so requireActivity is only called once the fragment is
     * attached.
     */
    val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    private val state: OverlayOptions by lazy { OverlayOptions() }

    /**
     * Cancelled in onDestroyView, so whatever job is stored here stops with the view.
     */
    var disposable: Job? = null

    var itemAdapter: AnswerAdapter? = null
    var adHelper: PhraseTextAdapter? = null
    var adView: View? = null

    /**
     * Starts at Int.MAX_VALUE, so the reward button does nothing until this is set to zero or
     * below. onClick reads it with !!, treating it as non-null.
     */
    var remainingCount: Int? = Int.MAX_VALUE

    // the observers' names for the remaining count and the answer's view
    var remainingClicks: Int?
        get() = remainingCount
        set(value) { remainingCount = value }

    /**
     * The property's default getter would compile to getCurrentItemView(), the same JVM signature
     * as the function below. Renaming the getter avoids that clash.
     */
    @get:JvmName("currentItemViewValue")
    val currentItemView: View? get() = getCurrentItemView()


    override
    val layoutId: Int
        get() = R.layout.game_phrase_fragment_phrase


    override
    fun initData() {
        Log.i(StringDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 116))

        // Span count 4 with orientation 1 (vertical) and no reverse layout gives rows of four
        // cells.
        binding.phraseList.layoutManager = GridLayoutManager(requireContext(), 4, 1, false)
        binding.answerList.layoutManager = GridLayoutManager(requireContext(), 4, 1, false)

        val model = AppMonitor.instance
        model.reportStatus()
        model.refresh()

        // Every observer is tied to viewLifecycleOwner, so it stops receiving updates when the
        // view is destroyed and is registered again on the next initData.
        WalletController.instance.getBalanceData().observe(viewLifecycleOwner, BalanceObserver(this))

        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        binding.rewardButton.setOnClickListener(this)
        viewModel.phraseCount.observe(viewLifecycleOwner, PhraseStatusObserver(this))
        viewModel.balance.observe(viewLifecycleOwner, PhraseCountObserver(this))
        viewModel.notifyFlow.observe(viewLifecycleOwner, PhraseNotifyObserver(this))
        viewModel.state.observe(viewLifecycleOwner, PhraseStateObserver(this))
        viewModel.screen.observe(viewLifecycleOwner, PhraseScreen(this))

        AppProxy.instance.logEvent(TextCipher.decode(byteArrayOf(), 180))
        // Only ERROR and LOADED are logged; any other status is ignored.
        AdLoader.loadAd(
            TextCipher.decode(byteArrayOf(), 175),
            binding.adContainer,
            this
        ) {
            when (it) {
                AdStatus.ERROR -> {
                    AppProxy.instance.logEvent(StringDecoder.decode(byteArrayOf(), 125))
                }

                AdStatus.LOADED -> {
                    AppProxy.instance.logEvent(StringDecoder.decode(byteArrayOf(), 225))
                }

                else -> {
                    /*do nothing*/
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.rewardButton -> {
                // When the balance value is null, the click does nothing even if the count is
                // exhausted.
                if (remainingCount!! <= 0) {
                    val model = viewModel
                    val activity: FragmentActivity = requireActivity()
                    val level = model.balance.value
                    if (level != null) {
                        // The record count is cleared before the save is launched, so the saved
                        // level already has a count of zero.
                        level.record.count = 0
                        model.launch { model.saveLevel(level) }
                        model.hasPendingAnswer = false
                        val awardDialog = model.awardDialog
                        val amount = WalletController.instance.rewardAmount()
                        awardDialog.awardType = GameAwardType.GOLD
                        awardDialog.show(amount, activity)
                    }
                }
            }
        }
    }

    /**
     * The job is cancelled and the ad view is detached so neither outlives the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.cancel()
        removeAdView()
    }

    override fun onResume() {
        super.onResume()
        val model = SourceRouter
        // Runs on every resume, so the router is set back to PHRASE each time this screen returns
        // to the foreground.
        model.model = Model.PHRASE
    }

    /**
     * Returns the answer view at the current item's position. The result is null when there is no
     * adapter or item, when that position has not been laid out, or when its holder is not an
     * AnswerViewHolder.
     */
    fun getCurrentItemView(): View? {
        val phraseItem = viewModel.getPhraseItem()
        if (itemAdapter == null || phraseItem == null) {
            return null
        }
        val holder: RecyclerView.ViewHolder? = binding.answerList.findViewHolderForLayoutPosition(
            phraseItem.position
        )

        if (holder is AnswerAdapter.AnswerViewHolder) {
            return holder.answerView
        }

        return null
    }

    fun removeAdView() {
        val overlay = state

        // Detaching from the parent lets the ad view be released; the field is cleared whether or
        // not it had a parent.
        if (adView != null) {
            val parent = adView!!.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(adView)
            }
        }

        adView = null

    }

    inner class AnswerClickListener : AnswerAdapter.OnItemClickListener {

        override fun onItemClick(view: View?, position: Int, item: PhraseItem?) {
            // The network check comes first, so without a connection the ad view stays in place
            // and nothing else happens.
            if (!NetworkState.isAvailable) {
                Toast.makeText(
                    requireContext(), getString(R.string.network_cnn_err),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            removeAdView()

            if (item == null) {
                return
            }

            AppProxy.instance.logEvent(StringDecoder.decode(byteArrayOf(), 196))
            val model = viewModel
            val activity: FragmentActivity = requireActivity()

            // Taps that arrive while isProcessing is true are ignored. This method clears the flag
            // only when there is no board; otherwise the flag stays set here.
            if (!model.isProcessing) {
                model.isProcessing = true
                model.hasPendingAnswer = true
                val board = model.phraseCount.value
                if (board == null) {
                    model.showTip(StringDecoder.decode(byteArrayOf(), 101))
                    model.isProcessing = false
                } else {
                    // The board is laid out in rows of four cells
                    val cell = board.cells[board.row * 4 + board.column]
                    // With row 1 and column 2, the cell used is 1 * 4 + 2 = 6, the third cell of
                    // the second row.
                    cell.text = item.text
                    // The filled cell is posted before the submit coroutine starts, so observers
                    // can show the chosen text right away.
                    model.notifyFlow.setValue(cell)
                    model.launch { model.submitAnswer(cell, item, activity) }
                }
            }
        }
    }

    companion object {
        init {
            // Runs once when the class is first loaded, and the decoded result is not kept.
            TextCipher.decode(byteArrayOf(), 220)
        }
    }
}
