/*
 * Builds and drives the header of a cleanup screen. createView inflates and binds the layout and
 * attaches a listener that pauses the Lottie animation when it ends or is cancelled. bindItem then
 * updates the toolbar, animation, background and texts from each Command it receives. It stores
 * the previous item's kind and countdown total in lastState and lastSize, so each update is
 * compared with the one before. Some kinds close the screen through finishActivityCallback, while
 * showTotalSize fills the main text with one of three randomly chosen tips. createView must run
 * first, because every other method reads the lateinit binding.
 */
package app.cleanup.ui.section

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import app.base.lib.common.util.ext.DownloadHost
import app.base.lib.common.util.ext.DrawableResolver
import app.media.track.Command
import app.media.track.CountdownData
import app.storage.util.ScopeHelper
import app.cleanup.module.R
import common.clean.module.databinding.CleanupTencentCleanHeaderBinding as CleanupHeaderBinding
import app.ui.helper.StorageUtils
import app.model2.AddressRecord
import app.guard.text.codec.impl.ByteStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import lib.binding.BindingUtils
import lib.strings.StringCipher

/**
 * cleanupMode picks the toolbar title in bindItem; only 2 and 4 set one, and any other value
 * leaves the title as it was.
 */
class CleanupHeaderView(
    context: Context,
    var cleanupMode: Int,
    val finishActivityCallback: () -> Unit,
) : BaseViewFactory<Command>(context) {

    /**
     * Assigned only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CleanupHeaderBinding

    /**
     * Supplies the Lottie image folder (name) and animation (street); while null, both are set to
     * null.
     */
    var animationInfo: AddressRecord? = null

    /**
     * Kind of the previously bound item, 0 before the first bind; used to avoid restarting the
     * animation.
     */
    var lastState: Int = 0

    /**
     * Countdown total from the previous bind, subtracted from the new total to get the removed
     * amount.
     */
    var lastSize: Long = 0

    val cardBinding: CleanupHeaderBinding get() = binding

    /**
     * Passes the given binding's root context to bindItem, which still writes through
     * this.binding.
     */
    fun refresh(cardBinding: CleanupHeaderBinding, item: Command) {
        bindItem(cardBinding.root.context, item)
    }

    /**
     * The screen closes only when cleanSize is below 1024000, e.g. 500000 closes it while 2000000
     * leaves it open with the new text.
     */
    fun showResult(cleanSize: Long) {
        binding.textView.text = StringCipher.decode(byteArrayOf(), 227)
        binding.infoView.visibility = View.GONE
        if (cleanSize < 1024000L) {
            finishActivityCallback()
        }
    }

    override fun bindItem(context: Context, item: Command) {
        binding.toolbarInclude.toolbar.apply {
            when (cleanupMode) {
                2 -> {
                    title = StringCipher.decode(byteArrayOf(), 189)
                }
                4 -> {
                    title = ByteStringDecoder.decode(byteArrayOf(), 15)
                }
            }
            // Inside apply, context refers to bindItem's parameter, which must be an Activity or
            // the cast throws ClassCastException on click.
            setNavigationOnClickListener {
                (context as Activity).finish()
            }
        }
        when (item.kind) {
            // Skipped whenever the previous kind was 101, so a run of 101 items starts the looping
            // animation only once; a 100 after a 101 is skipped too.
            100, 101 -> {
                if (lastState != 101) {
                    binding.lottieView.apply {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = LottieDrawable.RESTART
                        imageAssetsFolder = animationInfo?.name
                        setAnimation(animationInfo?.street)
                        playAnimation()
                    }
                    binding.textView.text = StringCipher.decode(byteArrayOf(), 195)
                    binding.infoView.visibility = View.GONE
                }
            }
            102 -> {
                // The callback runs through ScopeHelper.launch rather than directly inside
                // bindItem.
                ScopeHelper.launch {
                    finishActivityCallback()
                }
            }
            105 -> {
                val countdown = item.countdown
                val curSize = countdown?.total ?: 0L
                // E.g. lastSize 800 and curSize 300 give 500; with no countdown, curSize is 0 and
                // removeSize equals lastSize.
                val removeSize = lastSize - curSize
                // 取最后一个类型为 1 的分组大小
                var cleanSize = 0L
                countdown?.groups?.forEach { group ->
                    if (group.type == 1) {
                        cleanSize = group.size
                    }
                }
                // Ordinals 2 and 1 set a background and both texts; 0 calls showResult with
                // curSize, not cleanSize; any other ordinal changes nothing here.
                when (TxUiHelper.getCleanState(cleanSize).ordinal) {
                    2 -> {
                        binding.backgroundView.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        binding.textView.text = TxUiHelper.formatScanProgress(removeSize, curSize)
                        binding.infoView.text = ByteStringDecoder.decode(byteArrayOf(), 129)
                    }
                    1 -> {
                        binding.backgroundView.setBackgroundResource(DrawableResolver.resolveBackground(this.context))
                        binding.textView.text = TxUiHelper.formatScanProgress(removeSize, curSize)
                        binding.infoView.text = ByteStringDecoder.decode(byteArrayOf(), 63)
                    }
                    0 -> {
                        showResult(curSize)
                    }
                }
            }
        }
        // Recorded after the branches so the next call compares against this item; a null
        // countdown stores 0.
        lastState = item.kind
        lastSize = item.countdown?.total ?: 0
    }

    /**
     * 根据扫描总大小和文件数，随机显示一种提示文案
     */
    fun showTotalSize(cleanCountdownData: CountdownData) {
        // Groups or tracks that are null add 0, so a countdown without groups gives a count of 0.
        val totalFileCount = cleanCountdownData.groups?.fold(0L) { acc, cleanupGroup ->
            acc + (cleanupGroup.tracks?.size?.toLong() ?: 0L)
        } ?: 0L
        val totalSize = cleanCountdownData.total
        val builder = SpannableStringBuilder()
        // 1 until 4 yields 1, 2 or 3, each with equal chance.
        when ((1 until 4).random()) {
            1 -> TxUiHelper.appendTotalSizeTip(builder, totalSize)
            2 -> {
                // 20 * 1024 * 1024 = 20971520; integer division means a 52428800 total gives 2,
                // and anything under 20971520 gives 0 and falls back to the plain size tip.
                val productPrice = 20 * 1024 * 1024L
                val productCount = totalSize / productPrice
                when {
                    productCount < 1 -> {
                        TxUiHelper.appendTotalSizeTip(builder, totalSize)
                    }
                    else -> {
                        // Each colored segment goes through Color.parseColor on a decoded string,
                        // which throws IllegalArgumentException if that string is not a recognised
                        // color.
                        builder.append(StringCipher.decode(byteArrayOf(), 50))
                            .append(
                                StorageUtils.colorText(
                                    DownloadHost.sizeValue(totalSize) + DownloadHost.sizeUnit(totalSize),
                                    Color.parseColor(StringCipher.decode(byteArrayOf(), 188))
                                )
                            )
                            .append(
                                StorageUtils.colorText(
                                    StringCipher.decode(byteArrayOf(), 54),
                                    Color.parseColor(StringCipher.decode(byteArrayOf(), 237))
                                )
                            )
                            .append(StringCipher.decode(byteArrayOf(), 200))
                            .append(
                                StorageUtils.colorText(
                                    StringCipher.decode(byteArrayOf(), 99),
                                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 97))
                                )
                            )
                            .append(
                                StorageUtils.colorText(
                                    productCount.toString(),
                                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 98))
                                )
                            )
                            .append(
                                StorageUtils.colorText(
                                    ByteStringDecoder.decode(byteArrayOf(), 230),
                                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 25))
                                )
                            )
                    }
                }
            }
            3 -> {
                // Built from the summed file count and StorageUtils.getAvailableStoragePercent(),
                // so this tip does not depend on totalSize.
                builder.append(StringCipher.decode(byteArrayOf(), 0))
                    .append(
                        StorageUtils.colorText(
                            totalFileCount.toString(),
                            Color.parseColor(StringCipher.decode(byteArrayOf(), 7))
                        )
                    )
                    .append(
                        StorageUtils.colorText(
                            StringCipher.decode(byteArrayOf(), 204),
                            Color.parseColor(StringCipher.decode(byteArrayOf(), 211))
                        )
                    )
                    .append(StringCipher.decode(byteArrayOf(), 209))
                    .append(
                        StorageUtils.colorText(
                            ByteStringDecoder.decode(byteArrayOf(), 185),
                            Color.parseColor(StringCipher.decode(byteArrayOf(), 63))
                        )
                    )
                    .append(
                        StorageUtils.colorText(
                            StorageUtils.getAvailableStoragePercent().toString(),
                            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 14))
                        )
                    )
            }
        }
        // Replaces any text set earlier by bindItem or showResult.
        binding.textView.text = builder
    }


    override fun createView(context: Context): View {
        // Inflated with no parent and not attached, so the caller decides where the view is
        // placed.
        setView(LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false))
        // The !! throws NullPointerException if BindingUtils.bind returns null for the inflated
        // view.
        binding = BindingUtils.bind<CleanupHeaderBinding>(view)!!
        // Makes the included toolbar's background transparent.
        binding.toolbarInclude.backgroundView.setBackgroundResource(android.R.color.transparent)
        // Registered once per inflation; calling createView again adds a listener to the new
        // LottieAnimationView.
        binding.lottieView.addAnimatorListener(AnimationListener(binding.lottieView))
        return view
    }

    /**
     * Pauses the view it was built with whenever its animator reports an end or a cancel, after
     * the adapter's own handling.
     */
    class AnimationListener(private val lottieView: LottieAnimationView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            lottieView.pauseAnimation()
        }

        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            lottieView.pauseAnimation()
        }
    }

}
