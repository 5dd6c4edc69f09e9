/*
 * Shows a full-screen, transparent, undimmed dialog that loads an ad into its container and
 * reports the outcome through a callback. The companion factories build a DialogParams and a
 * ResultCallback and store both on a new fragment. attach or showIn records a FragmentManager and
 * tag so that show() or commit() can display the dialog later. When the view is created, the
 * window goes immersive and the url and reloadable flag decide between calling AdManager.loadAd
 * and dismissing at once. On dismiss the stored callback receives one AdResult and is then
 * cleared, and only params survives recreation through the saved-instance Bundle.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.core.internal.common.dialog.BaseDialogFragment
import app.base.ui.widget.dialog.full.FullScreenDialog
import app.media.track.ResultCallback
import ad.loader.banner.AdManager
import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.ads.renderer.host.ViewGroupHost as AdRenderTarget
import androidx.fragment.app.FragmentManager
import app.main.open.R
import app.main.open.databinding.AdDialogBinding
import app.crash.AppLogger
import app.util.format.impl.StringAppender
import app.util.text.codec.impl.TextDecoder

import lib.crypt.StringCipher

class AdDialogFragment : BaseDialogFragment() {
    companion object {
        private const val KEY_PARAMS = "params"

        init {
            StringCipher.decode(byteArrayOf(), 185)
        }

        /**
         * Returns an unshown fragment, so the caller still has to attach and show it. Cancelable
         * is fixed to false, and the loading view appears only when reload is true. ResultConsumer
         * narrows the caller's callback to the status alone.
         */
        fun show(
            url: String,
            reload: Boolean = true,
            callback: ResultCallback<AdStatus>
        ): AdDialogFragment {
            return newInstance(
                DialogParams(
                    url = url,
                    reloadable = reload,
                    cancelable = false,
                    showLoading = reload
                ),
                ResultConsumer(callback)
            )
        }


        fun newInstance(url: String, reload: Boolean = true, onStatus: ResultCallback<AdStatus>): AdDialogFragment =
            show(url, reload, onStatus)

        /**
         * Wraps the Any? callback in a lambda so it can be stored where a typed AdResult callback
         * is expected; every AdResult is forwarded unchanged.
         */
        fun instance(params: DialogParams, resultCallback: ResultCallback<Any?>): AdDialogFragment =
            newInstance(params, ResultCallback { resultCallback.accept(it) })

        fun getParams(params: DialogParams, resultCallback: ResultCallback<AdResult<AdRequest>>): AdDialogFragment =
            newInstance(params, resultCallback)

        /**
         * Params and callback are set as plain properties rather than fragment arguments. Params
         * must be set before the view is built, because createBinding and onViewCreated both read
         * the lateinit property.
         */
        fun newInstance(
            params: DialogParams,
            resultCallback: ResultCallback<AdResult<AdRequest>>
        ): AdDialogFragment {
            val dialog = AdDialogFragment()
            dialog.params = params
            dialog.resultCallback = resultCallback
            return dialog
        }
    }


    /**
     * Forwards only the result field. The in-projection lets a callback declared for a supertype
     * of AdStatus be passed.
     */
    class ResultConsumer(private val callback: ResultCallback<in AdStatus>) :
        ResultCallback<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            callback.accept(result.result)
        }
    }

    /**
     * Reading this before a factory call or a restore throws UninitializedPropertyAccessException.
     */
    lateinit var params: DialogParams
    private var attachedManager: FragmentManager? = null
    private var attachedTag: String? = null

    // Keeps the manager and tag that show() uses.
    fun attach(manager: FragmentManager, tag: String): AdDialogFragment {
        attachedManager = manager
        attachedTag = tag
        return this
    }

    /**
     * Does nothing if attach or showIn was never called.
     */
    fun show() {
        attachedManager?.let { show(it, attachedTag) }
    }

    /**
     * Only records the manager and tag, exactly like attach; show or commit must follow.
     */
    fun showIn(manager: FragmentManager, tag: String): AdDialogFragment = attach(manager, tag)

    fun commit() = show()
    lateinit var binding: AdDialogBinding

    override fun getLayoutId(): Int {
        return 49
    }

    override fun getContentBackground(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)
    }

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a restored dialog takes back the parameters it was shown with
        savedInstanceState?.getSerializable(KEY_PARAMS)?.let { params = it as DialogParams }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole Serializable object is stored, so the mutable body fields such as isFailed and
        // title are kept along with the constructor values.
        outState.putSerializable(KEY_PARAMS, params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FullScreenDialog(context, theme)
        // A zero dim amount, together with the transparent content background, leaves whatever is
        // behind the dialog undarkened.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    var resultCallback: ResultCallback<AdResult<AdRequest>>? = null
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The result always carries AdStatus.ERROR and the url; isFailed only selects which
        // message string goes with it.
        resultCallback?.accept(
            AdResult(
                AdRequest(params.url),
                AdStatus.ERROR, if (params.isFailed) {
                    StringCipher.decode(byteArrayOf(), 80)
                } else {
                    TextDecoder.decode(byteArrayOf(), 63)
                }
            )
        )
        // Clearing the callback keeps a later dismiss from reporting a second time.
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.decorView?.apply {
            // Hides the status and navigation bars, and the layout flags let content draw beneath
            // them. With sticky immersive mode, a swipe shows the bars only briefly.
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
        // Display cutout modes exist from API 28. The attributes object is assigned back because
        // changing the copy alone does not update the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.also {
                val params = it.attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = params
            }
        }
        val url = params.url
        val reloadable = params.reloadable
        val empty = url.isEmpty()
        val tag = StringCipher.decode(byteArrayOf(), 126)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 158, builder, url)
        AppLogger.instance.i(
            tag,
            builder.append(StringCipher.decode(byteArrayOf(), 129)).append(reloadable).toString()
        )
        // Example: an empty url skips loading. With reloadable false and an ad not yet loaded,
        // loadDefault runs instead of loadAd. With reloadable false and the ad already loaded, or
        // with reloadable true, loadAd runs.
        var needLoad = true
        if (empty) {
            AppLogger.instance.i(
                TextDecoder.decode(byteArrayOf(), 244),
                TextDecoder.decode(byteArrayOf(), 49)
            )
            needLoad = false
        } else if (!reloadable) {
            if (!AdManager.instance.isLoaded(url)) {
                AppLogger.instance.i(
                    TextDecoder.decode(byteArrayOf(), 46),
                    StringCipher.decode(byteArrayOf(), 171)
                )
                needLoad = false
                AdManager.instance.loadDefault(url)
            }
        }
        if (needLoad) {
            AdManager.instance.loadAd(
                url,
                AdRenderTarget(binding.adContainer),
                this,
                ArgumentsConsumer(this),
                DialogResultConsumer(this)
            )
        } else {
            // The result code is set before dismissing. dismissAllowingStateLoss still works after
            // the state has been saved, and onDismiss then reports to the callback.
            this.setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflates without attaching to the container; the host base class is responsible for
        // adding the view.
        binding = AdDialogBinding.inflate(inflater, container, false)
        if (params.showLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
        return binding
    }

    /**
     * Only the four constructor values take part in equals, hashCode, copy and toString; the body
     * properties are ignored by them.
     */
    data class DialogParams(
        val url: String,
        val reloadable: Boolean,
        val cancelable: Boolean,
        val showLoading: Boolean
    ) : java.io.Serializable {
        var title: String? = null
        var message: String? = null
        var isFailed: Boolean = false
        var key: String? = null
        var value: String? = null
        var closeReady: Boolean = false
        val closeArmed: Boolean get() = closeReady
        val id: String get() = url
        /**
         * Delegates to title, so writing scene changes title and the reverse.
         */
        var scene: String? by this::title
        var style: Int = 0
    }

    override fun getEnterAnimation(): Int {
        return -1
    }

    override fun getExitAnimation(): Int {
        return -1
    }
}
