/*
 * Runs the red-packet lottery dialog: on activity creation it reads the remaining count, starts a
 * one-second ticker feeding CountdownVisibilityAction, wires the close and action buttons, and
 * renders the count text with one enlarged character. The ticker lives in a CompositeDisposable
 * created there and disposed in onDestroyView, so each view lifetime gets its own subscription.
 */
package app.award.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.util.concurrent.TimeUnit
import app.base.core.support.config.FeatureFlags
import app.shared.common.core.databinding.LibcommonFragmentLotteryRedPacketBinding as GiftDialogBinding
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.storage.kv.ToastHelper
import app.award.dialog.UntypedBaseDialogFragment as BaseDialogFragment

/**
 * 功能: 抽红包
 */
class RedPacketLotteryFragment : BaseDialogFragment() {
    /**
     * Null between onDestroyView and the next onActivityCreated.
     */
    var subscription: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * The default of 5 also applies when arguments are missing or lack the key.
     */
    var remainingCount: Int = 5

    companion object {
        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 45)
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 197)
        }

        fun newInstance(remainingCount: Int): RedPacketLotteryFragment {
            val args = Bundle()
            args.putInt(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 216), remainingCount)
            val fragment = RedPacketLotteryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return GiftDialogBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToastHelper.showShortToast()
        // Both the missing-key default and the null-arguments fallback give 5.
        remainingCount = arguments?.getInt(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 210), 5
        ) ?: 5
        if (subscription == null) {
            subscription = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // Ticks once a second, four times in all
        subscription?.add(
            io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownVisibilityAction(this, 4L))
        )
        // This cast holds because createBinding inflates the same binding class.
        val rootBinding = binding as GiftDialogBinding
        rootBinding.closeView.setOnClickListener(AdClickListener(this))
        rootBinding.actionView.setOnClickListener(DismissClickListener(this))
        var countText = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 15) + remainingCount + ""
        // With the flag off, the count text is rebuilt by a helper that is given a fresh
        // StringBuilder.
        if (!FeatureFlags.isEnabled()) {
            val builder = StringBuilder()
            countText = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(byteArrayOf(), 67, builder, countText)
        }
        val spannableText = SpannableString(countText)
        val unitIndex = spannableText.indexOf(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 138))
        // Enlarges the character just after the first match to 54 dp; with no match indexOf gives
        // -1, so the span covers characters 0 to 1, the first one.
        spannableText.setSpan(AbsoluteSizeSpan(54, true), unitIndex + 1, unitIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootBinding.countView.text = spannableText
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the ticker from touching a destroyed view; clearing the field matters
        // because a disposed CompositeDisposable would immediately dispose anything added later.
        subscription?.dispose()
        subscription = null
    }
}
