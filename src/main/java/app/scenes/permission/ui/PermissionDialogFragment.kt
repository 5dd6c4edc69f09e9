/*
 * Shows a permission prompt as a ShareFragment whose title and message come from the fragment
 * arguments and whose size is fixed in density-independent units. createView inflates the binding
 * and attaches CancelClickListener and AppIntentClickListener. Both listeners read packageName and
 * dismiss this dialog, so packageName should be set to a non-null value before either button is
 * tapped.
 */
package app.scenes.permission.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.di.AppComponentHolder as ComponentHolder
import app.core.android.base.app.widget.drawable.CloseableUtils
import app.core.android.base.dialog.ShareFragment
import app.guard.reflect.call.impl.HiddenCalls
import app.guard.text.codec.impl.StringDecoder
import app.scenes.lib.databinding.ScenesPermissionDialogBinding
import cipher.text.ByteStringDecoder

/**
 * 权限提示对话框
 */
class PermissionDialogFragment : ShareFragment() {
    /**
     * 获取包名
     * @return 包名字符串
     */
    var packageName: String? = ""

    /**
     * Assigned in createView; reading it before that throws.
     */
    private lateinit var binding: ScenesPermissionDialogBinding

    companion object {
        private val EVENT_ID: String = StringDecoder.decode(byteArrayOf(), 105)
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 131)
    }

    /**
     * 获取对话框的背景Drawable
     * @return 对话框的背景Drawable
     */
    override fun createBackground(): Drawable {
        return CloseableUtils(getContext(), 0)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = ScenesPermissionDialogBinding.inflate(inflater, container, false)
        // Title and message are looked up separately, and a missing key leaves the layout's
        // default text in place.
        getArguments()?.let {
            val title = it.getString(ByteStringDecoder.decode(
                    byteArrayOf(),
                    155
                ))

            title?.let { binding.title.setText(title) }
        }
        getArguments()?.let {
            val message = it.getString(StringDecoder.decode(
                    byteArrayOf(),
                    126
                ))
            message?.let { binding.message.setText(message) }
        }
        binding.cancel
            .setOnClickListener(
                CancelClickListener(this)
            )
        binding.ok
            .setOnClickListener(
                AppIntentClickListener(this)
            )
        return binding
    }
    /**
     * 获取对话框的宽度
     * @return 对话框的宽度
     */
    override val dialogWidth: Int
        get() {
            val resources = ComponentHolder.baseAppComponent.getApp().getResources()
            // Converts 311 dp to pixels, rounding to the nearest pixel: at density 2.75, 855.25
            // plus 0.5 truncates to 855.
            return (HiddenCalls.displayMetrics(byteArrayOf(), 115, resources).density * 311.0f + 0.5f).toInt()
        }

    /**
     * 获取对话框的高度
     * @return 对话框的高度
     */
    override val dialogHeight: Int
        get() {
            val resources = ComponentHolder.baseAppComponent.getApp().getResources()
            // Same conversion for 361 dp: at density 2.75 this gives 992.75 plus 0.5, which
            // truncates to 993.
            return (HiddenCalls.displayMetrics(byteArrayOf(), 115, resources).density * 361.0f + 0.5f).toInt()
        }

    /**
     * 销毁视图时调用
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
