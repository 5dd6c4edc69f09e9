/*
 * Runs the lottery wheel page. A tap on the start button spends one remaining chance and draws a
 * weighted prize into the activity-scoped view model. The prize observer then spins the dial to
 * that prize's sector, and when the rotation animator reports back through the LiveData it gives
 * rotateBlock, the fragment opens the dialog matching currentPrize's weight. Those dialogs fly
 * coins, which refresh the gold counter with a value animation and a shared sound. Each draw also
 * advances one of three stage progress bars by how many chances have been used, then saves the
 * lottery info.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding3.view.clicks
import app.log.Logger
import com.lib.base.net.ConfigApi
import com.lib.strings.codec.StringDecoder
import com.lib.strings.text.TextDecoder
import com.lib.strings.util.StringHelper
import app.log2.LogHelper
import com.lib.tools.WeightRandom
import app.toast.showToast
import ad.fullscreen.loader.AdLoader as AdManager
import com.mc.cpyr.lib_common.base.BaseVmFragment
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.data.user.UserRepository
import com.mc.cpyr.lib_common.dialog.BigPrizeDialog
import com.mc.cpyr.lib_common.dialog.ChanceDialog
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.MiddlePrizeDialog
import com.mc.cpyr.lib_common.dialog.PrizeDialog
import com.mc.cpyr.lib_common.network.NetworkState
import com.mc.cpyr.lib_common.storage.KvManager
import com.mc.cpyr.lib_common.utils.FlyCoinUtil
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelTracker
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.anim.AlphaAnim
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.BaseAnim
import com.mc.cpyr.lib_common.utils.anim.RotationAnim
import com.mc.cpyr.lib_common.utils.anim.TranslationAnim
import com.mc.cpyr.lib_common.utils.anim.ValueAnim
import com.mc.cpyr.module_lottery.R
import core.game.module.lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.adapter.StageAdapter
import app.lottery.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseVmFragment<GameLotteryFragmentDialBinding, LotteryViewModel>() {

    /**
     * Created on first use; this one helper shows every dialog on the page through
     * parentFragmentManager.
     */
    val dialogHelper: DialogHelper by lazy {
        DialogHelper(this)
    }
    /**
     * Counts the gold display up from the old amount to the new one; built in initData and cleared
     * in onDestroyView, so later safe calls do nothing.
     */
    private var goldAnim: BaseAnim? = null
    /**
     * Spins the dial; its LiveData callback opens the reward dialog.
     */
    private var rotateAnim: BaseAnim? = null
    /**
     * Scoped to the hosting activity, so other fragments of that activity that ask the same way
     * share this instance and its LiveData; NewInstanceFactory needs LotteryViewModel to have a
     * no-argument constructor.
     */
    val viewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }

    override fun provideViewModel(): LotteryViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): GameLotteryFragmentDialBinding {
        return GameLotteryFragmentDialBinding.inflate(inflater, group, false)
    }

    override fun initData() {
        val vm = viewModel
        vm.logger().d(StringDecoder.decode(byteArrayOf(), 161))
        // The config result and any error are only logged; the subscription goes to the view model
        // so that it can be disposed there.
        vm.addDisposable(
            ConfigApi.getInstance().getConfig(TextDecoder.decode(byteArrayOf(), 78))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vm.logger().d(it.toString()) }, { vm.logger().d(it.toString()) })
        )

        AdManager.showAd(TextDecoder.decode(byteArrayOf(), 37), getBinding().content.flAd, this, callback = { })

        // the animator class is picked by the ordinal of the anim type
        val rotateType = AnimType.ROTATION
        // Each value the animator posts opens the dialog for currentPrize with a random whole
        // amount from its range, e.g. the 150..200 range may give 173.0; with no prize the weight
        // is null and no dialog opens.
        val rotateBlock: (MutableLiveData<Any>) -> Unit = { data ->
            data.observe(this, Observer<Any> {
                showRewardDialog(currentPrize?.weight, currentPrize?.value?.random()?.toFloat() ?: 0f)
            })
        }
        // Ordinals 0 to 3 build the alpha, rotation, translation and value animators; reordering
        // AnimType changes which class is built.
        rotateAnim = when (rotateType.ordinal) {
            0 -> AlphaAnim(this, rotateBlock)
            1 -> RotationAnim(this, rotateBlock)
            2 -> TranslationAnim(this, rotateBlock)
            3 -> ValueAnim(this, rotateBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        // The gold animator's LiveData is observed, but its values are ignored.
        val valueBlock: (MutableLiveData<Any>) -> Unit = { data ->
            data.observe(this, Observer<Any> { })
        }
        goldAnim = when (valueType.ordinal) {
            0 -> AlphaAnim(this, valueBlock)
            1 -> RotationAnim(this, valueBlock)
            2 -> TranslationAnim(this, valueBlock)
            3 -> ValueAnim(this, valueBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        getBinding().goldView.setOnClickListener(IntentClickListener)

        // Each new info rebuilds the adapter and a grid of three rows that scrolls sideways; a
        // stage item flies coins only once its reached flag is set.
        viewModel.lotteryInfo.observe(this, Observer { info ->
            getBinding().content.residueView.setAutoNum(info.residue)
            getBinding().content.residueView.setAutoLottery(info.autoLottery)
            stageList = info.stages
            stageAdapter = StageAdapter(stageList)
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            getBinding().content.rvStage.layoutManager = manager
            getBinding().content.rvStage.adapter = stageAdapter
            stageAdapter?.setOnItemClickListener { _, _, position ->
                if (stageList[position].reached) {
                    flyCoins()
                }
            }
        })

        viewModel.residueCount.observe(this, Observer { count ->
            getBinding().content.residueView.setAutoNum(count)
        })
        // The adapter keeps the list object it was built with; draws post that same info.stages
        // object, so notifyDataSetChanged shows the new progress.
        viewModel.stages.observe(this, Observer { list ->
            stageList = list
            stageAdapter?.notifyDataSetChanged()
        })
        // Storing the prize before rotateTo lets rotateBlock read it when the animator reports
        // back.
        viewModel.prize.observe(this, Observer { prize ->
            logger().d(StringDecoder.decode(byteArrayOf(), 111) + prize.weight)
            currentPrize = prize
            rotateTo(prize.weight, getBinding().content.ivDial)
        })
        // Sets the flag on the cached info in place and then persists it; if no info is loaded,
        // only the save runs.
        getBinding().content.residueView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val info = viewModel.lotteryInfo.value
            if (info != null) {
                info.autoLottery = isChecked
            }
            viewModel.saveAutoLottery()
        })
        // throttleFirst drops taps within one second of the last accepted one, so two spins cannot
        // start together; performClick calls pass through the same throttle.
        getBinding().content.ivStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkState.isConnected) {
                    val context = requireContext()
                    val string = getString(R.string.network_cnn_err)
                    showToast(string)
                } else {
                    if (getBinding().content.guideView.visibility == View.VISIBLE) {
                        getBinding().content.guideView.visibility = View.GONE
                    }
                    val vm = viewModel
                    // With no count yet, the page assumes 30 chances. A count of 1 gives left 0,
                    // which is still a valid draw, while 0 gives -1 and no draw.
                    val residue = vm.residueCount.value ?: 30
                    val left = residue - 1
                    // Out of chances: the negative count is written to key-value storage and a
                    // message event is posted instead of drawing.
                    if (left < 0) {
                        KvManager.getInstance().mmkv.encode(TextDecoder.decode(byteArrayOf(), 53), left)
                        vm.messageEvent.value = MessageEvent(StringDecoder.decode(byteArrayOf(), 235))
                    } else {
                        LogHelper.d(StringDecoder.decode(byteArrayOf(), 128))
                        vm.residueCount.value = left//剩余多少次
                        // 60, 15 and 25 are the prize weights
                        val random = WeightRandom<IntRange>()
                        random.add(WeightRandom.Item(IntRange(20, 50)), 60)
                        random.add(WeightRandom.Item(IntRange(60, 70)), 15)
                        random.add(WeightRandom.Item(IntRange(150, 200)), 25)
                        // The weights add up to 100; each item carries a range of coin amounts,
                        // and its weight later picks both the dial sector and the dialog. Setting
                        // it here fires the prize observer.
                        vm.prize.value = random.random()
                        val info = vm.lotteryInfo.value
                        if (info != null) {
                            info.residue = left
                            // used counts the chances spent; e.g. total 30 and left 24 give used
                            // 6, which falls in the second stage.
                            val used = info.total - left
                            val builder = StringBuilder()
                            StringHelper.appendDecoded(byteArrayOf(), 199, builder, used)
                            vm.logger().d(builder.append(StringDecoder.decode(byteArrayOf(), 253)).toString())
                            // Chances 1-5 fill stage 0 (reached at 5), 6-15 fill stage 1 (reached
                            // at 10), and 16-30 fill stage 2 (reached at 15, progress capped at
                            // 30); from 31 on no stage moves. Reached is set only on the exact
                            // count, and info.stages must hold three entries.
                            if (used < 6) {
                                val stage = info.stages[0]
                                if (++stage.progress == 5) {
                                    stage.reached = true
                                }
                                vm.stages.value = info.stages
                            } else if (used < 16) {
                                val stage = info.stages[1]
                                if (++stage.progress == 10) {
                                    stage.reached = true
                                }
                                vm.stages.value = info.stages
                            } else if (used < 31) {
                                val stage = info.stages[2]
                                if (info.stages[2].progress < 30) {
                                    info.stages[2].progress++
                                }
                                if (stage.progress == 15) {
                                    stage.reached = true
                                }
                                vm.stages.value = info.stages
                            }
                        }
                        // Saved after every successful draw, whether or not info was loaded.
                        vm.saveLotteryInfo(vm.lotteryInfo.value)
                    }
                }
            })
        // Any change to the stored gold replays the count-up animation and the coin sound.
        UserRepository.getInstance().getGoldData().observe(this, Observer<Float> {
            refreshGold()
        })
    }

    override fun initLayout() {
        LogHelper.d(TextDecoder.decode(byteArrayOf(), 184))
        getBinding().vm = viewModel
    }

    private fun logger(): Logger.Printer = Logger.tag(LotteryFragment::class.java.simpleName)

    /**
     * Makes the coin image visible before FlyCoinUtil animates it from the root layout toward the
     * gold icon; refreshGold is the completion callback passed to it.
     */
    private fun flyCoins() {
        if (getBinding().ivCoin.visibility != View.VISIBLE) {
            getBinding().ivCoin.visibility = View.VISIBLE
        }
        FlyCoinUtil.fly(getBinding().rlRoot, getBinding().ivCoin, getBinding().goldView.binding.ivGold, 4) {
            refreshGold()
        }
    }

    /**
     * The weight picks the dialog: 60 a plain prize, 25 a big prize, and 15 the chance dialog with
     * count tries. Any other weight, null included, shows nothing. The plain and big prize dialogs
     * fly coins from their callback.
     */
    private fun showRewardDialog(weight: Int?, reward: Float, count: Int = 5) {
        when (weight) {
            60 -> dialogHelper.show(PrizeDialog.newInstance(reward), parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 33)) { flyCoins() }
            15 -> showChanceDialog(count, reward)
            25 -> dialogHelper.show(BigPrizeDialog.newInstance(reward), parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 153)) { flyCoins() }
        }
    }

    /**
     * Animates ivCoin from the previous gold to the repository value over 1000 ms, then plays the
     * gold sound. The MediaPlayer is shared through SoundPlayer and created only when absent,
     * because onDestroyView releases and clears it.
     */
    private fun refreshGold() {
        val oldGold = gold
        gold = UserRepository.getInstance().getGold()
        goldAnim?.start(getBinding().ivCoin, 1000L, oldGold, gold)
        val context = requireContext()
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context.applicationContext, com.mc.cpyr.lib_common.R.raw.libcommon_gold)
        }
        SoundPlayer.player?.start()
    }

    /**
     * Requires lotteryInfo to hold a value; otherwise the !! throws NullPointerException.
     */
    private fun isAutoLottery(): Boolean = viewModel.lotteryInfo.value?.autoLottery!!

    // turns the dial to the sector of the drawn prize
    private fun rotateTo(weight: Int, view: View) {
        // Each target is four full turns plus the sector angle, e.g. 1755 = 4 × 360 + 315.
        // lastAngle keeps only the sector angle, so the next spin starts where the dial rests. Any
        // other weight leaves the dial still.
        when (weight) {
            15 -> {
                logger().d(StringDecoder.decode(byteArrayOf(), 134))
                rotate(view, lastAngle, 1755f)
                lastAngle = 315f
            }
            25 -> {
                logger().d(StringDecoder.decode(byteArrayOf(), 166))
                rotate(view, lastAngle, 1620f)
                lastAngle = 180f
            }
            60 -> {
                logger().d(TextDecoder.decode(byteArrayOf(), 204))
                rotate(view, lastAngle, 1710f)
                lastAngle = 270f
            }
        }
    }

    /**
     * The values are the animator's keyframes, first the start angle and then the end; the spin
     * lasts 2000 ms.
     */
    fun rotate(view: View, vararg values: Float) {
        rotateAnim?.start(view, 2000L, *values)
    }

    /**
     * A result of -1 opens the middle prize dialog, which flies coins. Any other result refreshes
     * gold and, with auto lottery on, taps start again to chain the next draw, so isAutoLottery
     * needs loaded info here.
     */
    fun showChanceDialog(count: Int, reward: Float) {
        dialogHelper.show(ChanceDialog.newInstance(count), parentFragmentManager,
            TextDecoder.decode(byteArrayOf(), 255)) { result ->
            if (result == -1) {
                dialogHelper.show(MiddlePrizeDialog.newInstance(reward), parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 182)) { flyCoins() }
            } else {
                if (isAutoLottery()) {
                    getBinding().content.ivStart.performClick()
                }
                refreshGold()
            }
        }
    }

    /**
     * Releasing the shared player here means the next refreshGold creates a new one; the animators
     * are dropped along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        goldAnim = null
        rotateAnim = null
        SoundPlayer.player?.release()
        SoundPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        // Marks the lottery page as the current model each time it comes back to the foreground.
        ModelTracker.setModel(Model.LOTTERY)
    }

    /**
     * The list the stage adapter shows; replaced when info or stages are observed.
     */
    var stageList: List<LotteryInfo.Stage> = ArrayList()
    private var stageAdapter: StageAdapter? = null
    /**
     * Dial angle in degrees after the last spin; it is only ever 0, 180, 270 or 315.
     */
    var lastAngle = 0f
    var gold = 0f
    var index = 0
    /**
     * Set by the prize observer and read when the spin reports back; its value is the range of
     * coin amounts.
     */
    var currentPrize: WeightRandom.Item<IntRange>? = null

    // the red-packet listeners' names (lottery.ui.redpacket): the page's binding, the drawn prize, the red packets,
    // and the count of closes that brings a reward ad
    @get:JvmName("bindingValue")
    val binding: GameLotteryFragmentDialBinding get() = getBinding()
    /**
     * The drawn prize, null before the first draw.
     */
    val lotteryResult get() = currentPrize
    /**
     * Empty when no info is loaded or it has no awards.
     */
    val prizeList: List<LotteryInfo.Award> get() = viewModel.lotteryInfo.value?.awards.orEmpty()
    var counter = 0

    // a red packet's reward: the prize dialog of its amount
    @Suppress("UNUSED_PARAMETER")
    fun requestSpinAccess(rank: Int, reward: Float) = showRewardDialog(60, reward)

    /**
     * Helpers that forward to the given fragment's private members.
     */
    companion object {
        // Only shows the coin image; nothing is animated.
        fun showResultPanel(fragment: LotteryFragment) {
            fragment.getBinding().ivCoin.visibility = View.VISIBLE
        }

        fun animateAndPlaySound(fragment: LotteryFragment) = fragment.flyCoins()

        // showRewardDialog's default-argument call: bit 4 of the mask leaves the count at its default
        fun handleTicketRequest(fragment: LotteryFragment, weight: Int, reward: Float, count: Int, mask: Int) =
            if (mask and 4 != 0) fragment.showRewardDialog(weight, reward) else fragment.showRewardDialog(weight, reward, count)

        fun getLoggerOf(fragment: LotteryFragment) = fragment.logger()

        // Throws like isAutoLottery when no info is loaded.
        fun isAutoLotteryEnabled(fragment: LotteryFragment) = fragment.isAutoLottery()
    }
}
