/*
 * Runs a scratch-card page on the activity-shared MirorioViewModel. initLayout ties the view
 * model's LiveData events to the marquee and to award, no-award and limit dialogs, and ties the
 * scratch button to a network check, a request and a lottie animation. When that animation ends,
 * one remaining play is used up and an award is picked. Every fourth scratch goes through a
 * full-screen ad and the others go to handleAward, then the record is saved as JSON in the
 * key-value store. Award dialogs close into a coin fly whose end calls playCoinSound, which
 * animates the coin count from progressValue, the balance remembered from the previous call.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.basekit.android.data.rx.KvStore
import com.basekit.android.data.rx.Request
import com.basekit.android.data.rx.RequestObservable
import app.base.di.AppComponentHolder as AppGlobals
import app.log.Logger
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.R as CommonR
import ad.fullscreen.loader.AdLoader as AdDialogManager
import com.mc.cpyr.lib_common.base.BaseFragment
import app.ui.base.binding.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import app.award.dialog.AwardDialogFragment
import com.mc.cpyr.lib_common.dialog.DialogManager
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.NoAwardDialogFragment
import com.mc.cpyr.lib_common.dialog.TooManyTimesDialogFragment
import com.mc.cpyr.lib_common.ext.scaleOnPress
import com.mc.cpyr.lib_common.network.NetworkMonitor
import com.mc.cpyr.lib_common.user.coin.CoinManager
import com.mc.cpyr.lib_common.utils.CoinFlyUtils
import app.animation.transition.DateUtils
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelManager
import com.mc.cpyr.lib_common.utils.MirorioState
import com.mc.cpyr.lib_common.utils.SoundUtils
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.CountAnimator
import com.mc.cpyr.lib_common.utils.anim.FlipCountAnimator
import com.mc.cpyr.lib_common.utils.anim.JumpCountAnimator
import com.mc.cpyr.lib_common.utils.anim.ScrollCountAnimator
import com.mc.cpyr.lib_common.utils.anim.TextCountAnimator
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_mirorio.R
import shared.scratch.game.ui.binding.GameScratchFragmentBinding as GameScratchFragmentMirorioBinding
import com.mc.cpyr.scratch.data.ScratchRecord
import com.mc.cpyr.scratch.viewmodel.MirorioViewModel
import mirorio.fragment.internal.AdStatusAwardLambda
import mirorio.fragment.internal.WalletBalanceHost
import com.strings.crypt.core.util.StringCrypt
import app.analytics.EventTracker

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 功能：刮刮乐主页
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment :
    BaseFragment<GameScratchFragmentMirorioBinding>() {

    /**
     * Written only by the switch listener in initLayout, mirroring the switch's checked state.
     */
    var soundEnabled: Boolean = false
    /**
     * Balance shown after the previous playCoinSound call; it starts at 0, so the first count
     * animation runs from zero up to the balance read during initLayout.
     */
    private var progressValue: Float = 0f

    /**
     * Null until initLayout picks an animator; playCoinSound uses a safe call, so before that it
     * only plays the sound.
     */
    private var strategy: CountAnimator?=null

    /**
     * This is a Lazy object itself, not a delegated property, so the MirorioState is created only
     * when stateHolder.value is read.
     */
    val stateHolder = lazy {
        MirorioState()
    }

    private val presenter by lazy { DialogManager(this) }

    /**
     * Scoped to the activity's ViewModelStore, so every fragment of that activity that asks for
     * MirorioViewModel this way gets the same instance, and it survives this fragment's view being
     * recreated; NewInstanceFactory needs a public no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MirorioViewModel::class.java)
    }

    // the page's binding and its award-ad callback under the names the listeners of mirorio.fragment.internal give them:
    // the award ad's statuses go to AdStatusAwardLambda, which awards once the video is closed
    val bindingHolder get() = binding

    /**
     * Gives the ad listener this fragment as the WalletBalanceHost's fragment, so it can reach the
     * page once the video is done.
     */
    inner class AwardAdCallback : WalletBalanceHost {
        override val fragment get() = this@MirorioFragment
    }

    companion object {
        const val DEFAULT_COUNT: Int = 0

    }

    /**
     * Passes false so the binding's root is not attached to container here; the fragment attaches
     * the returned view itself.
     */
    override fun createDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        return GameScratchFragmentMirorioBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initLayout() {
        EventTracker.onEvent(oO0ooO0o.oOo0o0O0(byteArrayOf(), 62))
        binding.content.run {
            setViewModel(viewModel)
        }

        viewModel.run {
            // An empty list leaves the marquee unchanged; startWithAnim is posted so it runs after
            // the view is laid out with the new messages.
            marqueeList.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // Unchecked cast: a value that is not an ArrayList throws ClassCastException
                    // inside the observer.
                    val s = value as ArrayList<String>
                    binding.content.marqueeView.run {
                        val inAnim = inAnimResId
                        val outAnim = outAnimResId
                        if (s.isNotEmpty()) {
                            setMessages(s)
                            post { startWithAnim(inAnim, outAnim) }
                        }
                    }
                }
            })
            scratching.observe(this@MirorioFragment, BooleanObserver)
            // The value must be a GameAwardType; the full-screen ad opens in childFragmentManager,
            // and AdStatusAwardLambda carries that type so the award can follow the ad.
            adAwardEvent.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    val type = value as GameAwardType
                    AdDialogManager.show(
                        oO0ooO0o.oOo0o0O0(byteArrayOf(), 186), childFragmentManager,
                        AdStatusAwardLambda(AwardAdCallback(), type)
                    )
                }
            })
            // The event's value is ignored; the dialog is always built with 5, and closing it
            // starts the coin fly.
            awardEvent.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    this@MirorioFragment.run {
                        presenter.showDialog(
                            AwardDialogFragment.newInstance(5),
                            parentFragmentManager, oO0ooO0o.oOo0o0O0(byteArrayOf(), 21)
                        ) {
                            showCoinFly()
                        }
                    }
                }
            })
            // The value must be a Float, which is passed to the dialog; closing it also starts the
            // coin fly.
            noAwardEvent.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    this@MirorioFragment.run {
                        presenter.showDialog(
                            NoAwardDialogFragment.newInstance(value as Float),
                            parentFragmentManager, oO0ooO0o.oOo0o0O0(byteArrayOf(), 130)
                        ) {
                            showCoinFly()
                        }
                    }
                }
            })
            // Closing this dialog finishes the hosting activity, which ends the page.
            tooManyTimesEvent.observe(this@MirorioFragment, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    this@MirorioFragment.run {
                        presenter.showDialog(
                            TooManyTimesDialogFragment.newInstance(value as Float),
                            parentFragmentManager, oO0ooO0o.oOo0o0O0(byteArrayOf(), 51)
                        ) {
                            requireActivity().finish()
                        }
                    }
                }
            })
        }

        binding.content.switchButton.setOnCheckedChangeListener { _, isChecked ->
            soundEnabled = isChecked
        }

        //动画初始化
        val type = AnimType.VALUE
        // Observing with an observer that does nothing still keeps each LiveData given to an
        // animator active while this fragment's lifecycle is at least started.
        val observeValue: (LiveData<*>) -> Unit = { data ->
            data.observe(this, Observer<Any?> { })
        }
        // The animator is chosen by ordinal, so reordering AnimType changes which one VALUE
        // selects; ordinals 0 to 3 map to text, scroll, flip and jump, and any other ordinal
        // throws while the layout is built.
        strategy = when (type.ordinal) {
            0 -> TextCountAnimator(this, observeValue)
            1 -> ScrollCountAnimator(this, observeValue)
            2 -> FlipCountAnimator(this, observeValue)
            3 -> JumpCountAnimator(this, observeValue)
            else -> throw NoWhenBranchMatchedException()
        }

        binding.content.lottieView.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.content.scratchButton.run {
                    this.isEnabled = true
                }
                //领奖后，改变状态
                viewModel.run {
                    // Pre-decrement: with 1 play left it becomes 0, which is not below 0, so the
                    // scratch counts; with 0 left it becomes -1, the message is posted and nothing
                    // is saved, and the counter stays lowered after each later end.
                    if (--remainingTimes < 0) {
                        messageEvent.value = MessageEvent(oO0ooO0o.oOo0o0O0(byteArrayOf(), 242))
                    } else {
                        // Incremented before the modulo, so the 4th, 8th, 12th scratch goes to the
                        // ad: a count going from 3 to 4 gives 4 % 4 == 0 and adAwardEvent, while 4
                        // to 5 goes to handleAward.
                        scratchCount++
                        scratching.value = true
                        // One award is drawn per scratch before the route is chosen, so the ad
                        // path and the direct path take it from the same picker.
                        val awardType = repository.awardPicker.next()
                        if (scratchCount % 4 == 0) {
                            adAwardEvent.value = awardType
                        } else {
                            handleAward(awardType)
                        }
                        // The record gets the new count before it is serialized, so the saved JSON
                        // holds it unless the date check below resets it.
                        record.remainingTimes = remainingTimes
                        remainingText.value = StringCrypt.decrypt(byteArrayOf(), 11) + remainingTimes + ""
                        val key = StringCrypt.decrypt(byteArrayOf(), 37)
                        val savedRecord = record
                        // a record from an earlier day starts over
                        if (DateUtils.isNotToday(savedRecord.date)) {
                            Logger.tag(oO0ooO0o.oOo0o0O0(byteArrayOf(), 222)).d(
                                oO0ooO0o.oOo0o0O0(byteArrayOf(), 18)
                                        + ScratchRecord::class.java.simpleName
                                        + StringCrypt.decrypt(byteArrayOf(), 139)
                            )
                            Logger.tag(oO0ooO0o.oOo0o0O0(byteArrayOf(), 222)).d(
                                StringCrypt.decrypt(byteArrayOf(), 160)
                                        + savedRecord.date
                                        + StringCrypt.decrypt(byteArrayOf(), 125) + System.currentTimeMillis()
                                        + oO0ooO0o.oOo0o0O0(byteArrayOf(), 219)
                            )
                            savedRecord.reset()
                        }
                        // The write runs on the io scheduler and is observed on the main thread,
                        // so its error handler can set messageEvent.value; success is ignored, and
                        // the subscription is registered with the view model's addDisposable.
                        val json = AppGlobals.baseAppComponent.gson().toJson(savedRecord)
                        addDisposable(
                            KvStore.getApi().put(key, json)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ }, {
                                    messageEvent.value = MessageEvent(it.message.orEmpty())
                                })
                        )
                    }
                }
                // Returning progress to 0 makes the next playAnimation start from the first frame.
                binding.content.lottieView.run {
                    cancelAnimation()
                    setProgress(0f)
                }

            }

            // Disabling the button while the animation plays stops a second tap from restarting it
            // midway; onAnimationEnd enables it again.
            override fun onAnimationStart(p0: Animator) {
                binding.content.scratchButton.run {
                    this.isEnabled = false
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

        })
        // throttleFirst lets through only the first click of each one-second window: taps at 0.0
        // s, 0.4 s and 1.2 s pass at 0.0 s and 1.2 s.
        binding.content.scratchButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy {
                this.run {
                    // When offline, only a toast is shown; no request is sent and the animation
                    // does not start.
                    if (!NetworkMonitor.isAvailable) {
                        this.requireContext().run {
                            Toast.makeText(
                                this,
                                getString(R.string.network_cnn_err),
                                Toast.LENGTH_SHORT
                            ).apply {
                                show()
                            }

                        }
                    } else {
                        // The request's result is delivered on the main thread, and any value it
                        // emits starts the scratch animation.
                        RequestObservable(
                            Request(
                                oO0ooO0o.oOo0o0O0(byteArrayOf(), 120),
                                StringCrypt.decrypt(byteArrayOf(), 185)
                            )
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy {
                                binding.content.lottieView.playAnimation()
                            }

                    }
                }
            }


        binding.headerToolbar.setToolbarListener(object : CommonHeaderToolbar.OnToolbarListener {
            override fun onBackClick() {
                requireActivity().finish()
            }

            // Besides finishing the activity, this sends a local broadcast that only receivers
            // registered with this app's LocalBroadcastManager can get.
            override fun onHomeClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppGlobals.baseAppComponent.context())
                    .sendBroadcast(
                        Intent(oO0ooO0o.oOo0o0O0(byteArrayOf(), 17))
                    )
            }
        })

        binding.content.scratchButton.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }
        )   //给scratchLayout设置布局监听器

        binding.content.scratchButton.scaleOnPress(this)
        // Called last, after strategy is set, so the first count animation runs from 0 to the
        // current balance.
        playCoinSound()
    }

    /**
     * For example, with progressValue 120 and a balance of 150, coinImage counts from 120 to 150
     * over 1000 ms, and 150 becomes the start for the next call.
     */
    fun playCoinSound() {
        val previousValue = progressValue
        val newValue = CoinManager.getInstance().getCoinBalance()
        progressValue = newValue
        strategy?.run {
            val scratchLayout = binding.content.coinImage
            start(scratchLayout, 1000L, previousValue, newValue)
        }
        val context = requireContext()
        // The player is created once and kept in SoundUtils with the application context, so it
        // holds no reference to this fragment; calling start on it while it is already playing
        // does not restart the sound.
        if (SoundUtils.mediaPlayer == null) {
            SoundUtils.mediaPlayer = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        SoundUtils.mediaPlayer?.start()
    }

    fun showRewardView() = showCoinFly()

    /**
     * coinImage is made visible first because the fly starts from it, and its end callback
     * refreshes the balance through playCoinSound.
     */
    private fun showCoinFly() {
        val coinImage = binding.content.coinImage
        if (coinImage.visibility != View.VISIBLE) {
            binding.content.coinImage.visibility = View.VISIBLE
        }
        CoinFlyUtils.fly(
            binding.rootLayout,
            binding.content.coinImage,
            binding.headerToolbar.coinTarget(),
            4
        ) {
            playCoinSound()
        }
    }

    /**
     * Runs on every resume, so coming back to this page marks SCRATCH as the current model again.
     */
    override fun onResume() {
        super.onResume()
        ModelManager.setCurrentModel(Model.SCRATCH)
    }

    object BooleanObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
        }

    }


}
