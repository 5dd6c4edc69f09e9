/*
 * Shows a cleaning screen with a two-stage Lottie animation that reveals the size and summary
 * texts once its first segment stops. It also shows a tappable hint for the first configured scene
 * that opens that scene, and a content line whose text is chosen by that scene id. The
 * ScenesViewModel is scoped to the activity. initView starts the animation before filling the
 * texts from mModel. A guide overlay is attached once hintView is laid out and removed in
 * onDestroyView.
 */
package scenes.landing.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.base.di.AppComponentHolder
import app.shell.model.NamedValue
import app.ads.nativead.adapter.NativeAdAdapter
import app.ui.base.binding.BaseFragment
import app.guide.overlay.GuideLottieHelper
import app.main.scenes.R
import app.main.scenes.databinding.TabOneFragment
import app.cache.store.Preferences
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider as ScenesViewModelFactory
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * 一键清理界面
 */
class OneKeyCleanFragment: BaseFragment<TabOneFragment, ScenesViewModel>() {
    /**
     * Created on first use; onDestroyView reads value, so it is created there even if no guide was
     * shown.
     */
    private val guideHelper = lazy { GuideLottieHelper() }
    /**
     * Last overlay returned by showGuide, kept so it can be passed to removeGuide before a new one
     * is shown and when the view is destroyed.
     */
    private var guideView: View? = null

    /**
     * Lazy, so requireActivity is only called on first access, when the fragment must be attached;
     * NamedValue items are bound by NativeAdAdapter with an empty callback.
     */
    private val adapter = lazy {
        MultiTypeAdapter().apply {
            register(
                NamedValue::class,
                NativeAdAdapter(requireActivity(), { })
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_one_key_clean
    }

    override fun getViewModel(): ScenesViewModel {
        // The activity is the owner, so this fragment shares one ScenesViewModel with anything
        // else in the activity that asks with the same factory.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initView() {
        setupCleanAnimation()

        val scanDataSize = mModel.cleanInfo().sizeText()
        mBinding.mask.text = scanDataSize
        mBinding.summary.text = mModel.cleanInfo().selectedText()
        var sceneItems = mModel.sceneEntries()
        // The first entry's scene, used only as fallback content for scene ids not listed below;
        // null when there are no entries.
        var sceneItem = sceneItems?.get(0)?.scene()
        // The first configured scene id drives the hint text, the click and the content; when it
        // is null, the hint text is null and a tap does nothing.
        val sceneId = mModel.sceneConfig().sceneIds()?.get(0)
        val sceneText = sceneId?.let { mModel.sceneConfig().hintText(it) }
        mBinding.hintView.text = sceneText
        mBinding.hintView.setOnClickListener {
            // For scene 19 only, stored events are cleared before the scene is opened.
            if (sceneId==19){
                Preferences.instance.clearEvents()
            }
            sceneId?.let { it1 -> ScenesManager.instance.openScene(requireContext(), it1) }
        }
        // Drawn fresh on each initView, inclusive on both ends; ids 21 and 25 pass it into their
        // text builders and also highlight its digits, so for 537 the first "537" in the content
        // is enlarged and colored.
        val randomNum = (400..700).random()
        // Ids 22, 23, 24, 12, 6, 19 and 2 call buildSpanSizeString with no keys, so their text
        // gets no span.
        mBinding.contentView.text = when(sceneId){
            21-> {
                val builder = StringBuilder()
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oo0(byteArrayOf(), 230, builder, randomNum)
                val content = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 62, builder)
                val key = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 141, StringBuilder().append(randomNum))
                buildSpanBoldTagString(content, key, Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 180)))
            }
            22-> buildSpanSizeString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 133))
            23-> buildSpanSizeString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 252))
            24-> buildSpanSizeString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 106))
            25-> {
                val builder = StringBuilder()
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oO0o(byteArrayOf(), 254, builder, randomNum)
                val content = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 122, builder)
                val key = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 43, StringBuilder().append(randomNum))
                buildSpanBoldTagString(content, key, Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 165)))
            }
            12-> buildSpanSizeString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 29))
            6-> buildSpanSizeString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 68))
            19-> buildSpanSizeString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 64))
            2-> buildSpanSizeString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 35))
            else->sceneItem?.content()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // guideView may be null here if layout never happened.
        guideHelper.value.removeGuide(guideView)
    }

    fun setupCleanAnimation() {
        // Hidden until the first segment stops; showCleaningState makes them visible.
        mBinding.mask.setVisibility(View.GONE)
        mBinding.summary.setVisibility(View.GONE)
        mBinding.animationView.apply {
            setAnimation(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 90))
            speed = 1.0f
            // With repeat count 1 the segment plays twice before the end callback; the value stays
            // set for the second segment too.
            repeatCount = 1
            setMinAndMaxFrame(0, 30)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    // Listeners are removed first so the second playAnimation, and an end that
                    // follows a cancel, cannot call showCleaningState again.
                    removeAllAnimatorListeners()
                    showCleaningState()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    removeAllAnimatorListeners()
                    showCleaningState()
                }
            })
            playAnimation()
        }

        // Waits until hintView has been laid out so the guide can be placed against its bounds;
        // any earlier overlay is removed first.
        mBinding.hintView.doOnLayout {
            guideHelper.value.removeGuide(guideView)
            // The pixel value rounds 5dp to the nearest pixel: at density 3.0, 15.5 becomes 15.
            guideView = guideHelper.value.showGuide(
                mBinding.container,
                mBinding.hintView,
                9,
                // 5dp in pixels
                (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                150f)
        }
    }

    private fun showCleaningState() {
        mBinding.mask.setVisibility(View.VISIBLE)
        mBinding.summary.setVisibility(View.VISIBLE)
        mBinding.animationView.apply {
            // Continues from the frame where the first segment stopped.
            setMinAndMaxFrame(30, 268)
            playAnimation()
        }
    }

    /**
     * Enlarges every given key inside the content; stops at the first key that is not found.
     */
    private fun buildSpanSizeString(content: String, vararg keys: String?): SpannableString {
        val spannable = SpannableString(content)
        for (key in keys) {
            if (key != null) {
                // Only the first occurrence is sized; null keys are skipped without stopping, so
                // for "ab" with keys "a", null, "zz", "b" only "a" is enlarged, because "zz" is
                // missing and ends the loop.
                val index = content.indexOf(key)
                if (index < 0) {
                    break
                }
                // Size 24 with dip set to true, so it scales with density.
                spannable.setSpan(AbsoluteSizeSpan(24, true), index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Enlarges and colors the key inside the content.
     */
    private fun buildSpanBoldTagString(content: String, key: String?, color: Int): SpannableString {
        val spannable = SpannableString(content)
        // A null key or a color of 0 returns the content without spans, as does a key that is not
        // found.
        if (key != null && color != 0) {
            val index = content.indexOf(key)
            if (index >= 0) {
                spannable.setSpan(AbsoluteSizeSpan(24, true), index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(color), index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
