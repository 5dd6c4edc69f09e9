/*
 * Shows a pre-install prompt card whose texts come from the activity-scoped ConsentController's ad
 * object, with a pointing finger drawn over its action button. When the fragment first becomes
 * visible, an AdLoaderApi ad fills the views; any other ad reports false to the callback at once.
 * A button click reports true. The finger view is kept in cenCover and removed when the view is
 * destroyed.
 */
package app.scenes.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ad.events.ConsentController
import app.base.fragment.LazyLoadFragment
import app.media.track.ActionCallback
import app.news.popup.AdLoaderApi
import app.nf.databinding.NfFragmentScenesPreAppInstallBinding
import app.strings.StringDecoder

import com.tz.gg.zz.utils.FingerHelper

/**
 * 预安装插页
 */
class PreInstallScenesFragment : LazyLoadFragment<NfFragmentScenesPreAppInstallBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 201)
        }
    }

    /**
     * The provider is scoped to the activity, so every fragment of that activity shares this
     * controller.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(ConsentController::class.java) }

    override fun onCreateBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): NfFragmentScenesPreAppInstallBinding = NfFragmentScenesPreAppInstallBinding.inflate(inflater, parent, false)

    var newInstallCardActionCallback: ActionCallback<Fragment, Boolean>? = null

    /**
     * This is an alias for newInstallCardActionCallback, so setting either property replaces both.
     */
    var visibilityCallback: ActionCallback<Fragment, Boolean>?
        get() = newInstallCardActionCallback
        set(value) { newInstallCardActionCallback = value }

    val scenesModel: ConsentController get() = viewModel

    var highlightView: View?
        get() = cenCover
        set(value) { cenCover = value }

    /**
     * Reading this property creates fingerHelper at once, because lazyOf needs a ready value.
     */
    val fingerHelperLazy: Lazy<FingerHelper> get() = lazyOf(fingerHelper)

    override fun onFirstVisible() {
        super.onFirstVisible()
        val adLite = viewModel.getAdLite()
        if (adLite is AdLoaderApi) {
            binding.tvTitle.text = viewModel.getAdLite().getSceneTexts().title
            binding.tvMessage.text = viewModel.getAdLite().getSceneTexts().message
            binding.btnAction.text = viewModel.getAdLite().getSceneTexts().buttonText
            // If the reference has been cleared, the icon and app name are not set.
            adLite.activeRef.get()?.let {
                binding.ivAppIcon.setImageDrawable(it.icon)
                binding.tvAppName.text = it.label
            }
            // 按钮完成布局后再显示引导手指
            binding.btnAction.doOnLayout {
                // The layout can finish after the fragment is hidden, and then no finger is shown.
                if (isVisible) {
                    cenCover = fingerHelper.showAt(binding.clContent, binding.btnAction, imageSize = 130F)
                }
            }
        } else {
            newInstallCardActionCallback?.onResult(this, false)
            // The callback is cleared, so a later button click finds it null and reports nothing.
            newInstallCardActionCallback = null
        }

        binding.btnAction.setOnClickListener {
            // This can fire on every click, because the callback is kept after it reports true.
            newInstallCardActionCallback?.onResult(this, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(cenCover)
    }

    private var cenCover: View? = null
    private val fingerHelper by lazy {
        FingerHelper(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 145),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 194),
            true,
            this
        )
    }

}
