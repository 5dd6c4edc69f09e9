/*
 * Base for the award dialogs: subclasses supply the data binding, and this class gives each dialog
 * a transparent background, a size from AdConfig and a 0.8 dim, and blocks closing by cancel,
 * outside touch or back. show() first initializes the shared controller and proceeds only while
 * the bank value is below its minimum and JunkExecutor reports a pending request.
 */
package app.award.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import androidx.fragment.app.FragmentManager

import app.award.ui.lottery.junk.JunkExecutor
import app.ui.award.settings.AdLoaderApi as WalletController
import app.common.ui.base.config.ad.AdConfig
import app.common.ui.base.dialog.AppDialogFragment

abstract class BaseDialogFragment<T : ViewDataBinding> : AppDialogFragment() {

    @get:JvmName("binding")
    lateinit var binding: T

    /**
     * The property getter is renamed to binding so that this explicit getter does not clash with
     * it on the JVM.
     */
    fun getBinding(): T = binding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun windowBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        // Binding is assigned only here, so the lateinit binding must not be read before
        // inflateBinding runs.
        binding = createBinding(inflater, container)

        return binding
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        val lp = window?.attributes
        lp?.dimAmount = 0.8f
        window?.attributes = lp
    }

    override fun dialogWidth() = AdConfig.width()

    override fun dialogHeight() = AdConfig.height()

    override fun show(manager: FragmentManager, tag: String?) {
        val controller = WalletController.getInstance()
        controller.ensureInitialized()
        val bank = controller.bank

        // Only shown while the balance is still below the minimum and a request is pending
        if (bank.minValue - bank.currentValue > 0f &&
            JunkExecutor.hasRequest
        ) {
            // Example: minValue 10 and currentValue 9.5 leave 0.5, so the dialog shows; at 10 or
            // above, show returns without adding the fragment.
            super.show(manager, tag)
        }
    }
}
