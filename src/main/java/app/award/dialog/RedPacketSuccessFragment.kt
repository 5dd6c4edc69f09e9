/*
 * Shows the amount won in a dialog. newInstance stores the amount in the arguments, and
 * onActivityCreated reads it back, shows it in larger text, hands it to the gold view and wires
 * the two buttons. onActivityCreated also starts a one-second, four-tick countdown. onDestroyView
 * disposes that countdown's container.
 */
package app.award.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.award.R
import app.shared.common.core.databinding.LibcommonFragmentLotteryRedPacketSucBinding as RedPacketCountdownBinding
import app.storage.kv.ToastHelper as ShortToastHelper
import app.strings.StringDecoder
import app.strings.cipher.StringCipher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.award.dialog.UntypedBaseDialogFragment as BaseDialogFragment

class RedPacketSuccessFragment : BaseDialogFragment() {
    var goldAmount: Float = 0.0f
    var timerDisposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return RedPacketCountdownBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (getBinding() as RedPacketCountdownBinding).goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        ShortToastHelper.showShortToast()
        // Missing arguments or a missing key both fall back to 0.0.
        goldAmount = arguments?.getFloat(StringCipher.decode(byteArrayOf(), 119), 0.0f) ?: 0.0f
        // For an amount of 1.5 this produces "+1.5元".
        val formattedText = SpannableString("+${goldAmount}\u5143")
        val plusIndex = formattedText.indexOf(StringDecoder.decode(byteArrayOf(), 152), 0, false)
        // The span uses 20 dip, because the true flag means dip units, and flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE. It runs from the found index to the end of the text.
        formattedText.setSpan(AbsoluteSizeSpan(20, true), plusIndex, formattedText.length, 33)
        (getBinding() as RedPacketCountdownBinding).amountText.setText(formattedText)
        (getBinding() as RedPacketCountdownBinding).dismissButton.setOnClickListener(DismissClickListener2())
        (getBinding() as RedPacketCountdownBinding).closeButton.setOnClickListener(CloseClickListener2(this))
        (getBinding() as RedPacketCountdownBinding).goldView.setGoldNum(goldAmount)
        // Created lazily, so a second onActivityCreated before onDestroyView reuses the same
        // container.
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }
        val disposable = timerDisposable
        if (disposable != null) {
            // Ticks once per second, four times in total, delivered on the main thread
            val totalSeconds = 4L
            // With zero initial delay the first tick is immediate. Emitted values are 0, 1, 2, 3
            // at 0s, 1s, 2s and 3s, and take then completes the stream.
            val interval = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            val limitedInterval = interval.take(totalSeconds)
            val scheduledInterval = limitedInterval.subscribeOn(Schedulers.io())
            val mainThreadInterval = scheduledInterval.observeOn(AndroidSchedulers.mainThread())
            disposable.add(mainThreadInterval.subscribeBy(onNext = RedPacketCountdownTick(totalSeconds)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any ticks still pending once the view is gone. Nulling matters because a
        // disposed CompositeDisposable disposes whatever is added later, so the next
        // onActivityCreated must build a new one.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 135)
            StringDecoder.decode(byteArrayOf(), 79)
        }

        /**
         * Putting the amount in the arguments Bundle keeps it across fragment recreation, since it
         * is read back from arguments and not from a field.
         */
        fun newInstance(amount: Float): RedPacketSuccessFragment {
            val fragment = RedPacketSuccessFragment()
            val args = Bundle()
            args.putFloat(StringDecoder.decode(byteArrayOf(), 53), amount)
            fragment.setArguments(args)
            return fragment
        }
    }
}
