/*
 * Shows a centered dialog in the BaseLoadingDialog style, built from the base_progress_loading
 * layout, with an optional text line. setMessage can be called before or after the dialog is
 * created: the text is kept in a field, and onCreate applies it once the text view exists. An
 * empty or null message hides the text view.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.R

class LoadingDialog(context: Context) : Dialog(context, R.style.BaseLoadingDialog) {
    private var loadingTextView: TextView? = null
    /**
     * Last message passed to setMessage; kept so onCreate can apply a message set before the view
     * was inflated.
     */
    private var message: String? = null

    /**
     * 设置消息
     *
     * @param message 消息
     */
    fun setMessage(message: String?) {
        this.message = message
        // Before onCreate has run the text view is still null, so only the field above is updated.
        if (loadingTextView != null) {
            loadingTextView?.let {
                var visibility: Int
                // TextUtils.isEmpty treats both null and "" as empty; in that case the view is set
                // to GONE and its previous text is left as it was.
                if (!TextUtils.isEmpty(message)) {
                    it.text = message
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                it.visibility = visibility
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置Dialog的大小
        val dialogWindow = window
        if (dialogWindow != null) {
            // 获取对话框当前的参数值
            val lp = dialogWindow.attributes
            // Both sizes wrap the content and the window is centered, so the dialog is only as
            // large as the spinner and text.
            if (lp != null) {
                // 宽高
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
            }

        }

        val view = View.inflate(context, R.layout.base_progress_loading, null)
        loadingTextView = view.findViewById(R.id.loading_text_tv)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        setContentView(view, params)
        // Applies any message stored before creation, for example setMessage("Saving") followed by
        // show().
        setMessage(message)
    }


}
