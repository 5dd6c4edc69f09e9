/*
 * Shows a full-screen dialog with a transparent background that the user can leave only through
 * its cancel or open button. onCreate sets the style, onCreateDialog blocks cancelling, outside
 * taps and back, and onCreateView inflates the binding and wires both buttons to onClick. onClick
 * reports the choice to the constructor callback before dismissing with state loss allowed.
 */
package app.hotcity.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.report.EventReporter
import app.R
import app.databinding.FragmentPermissionDialogBinding
import androidx.fragment.app.DialogFragment

// The callback receives true when the open button is pressed and false on cancel
class HotCityDialogFragment(val btnActionCallback: (Boolean) -> Unit = {}) : DialogFragment(),
    View.OnClickListener {

    // Set in onCreateView; reading it earlier throws, and onClick relies on it to tell the two
    // buttons apart.
    lateinit var mBinding: FragmentPermissionDialogBinding

    override fun onClick(v: View?) {
        when (v) {
            mBinding.btnCancel -> {
                btnActionCallback.invoke(false)
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
            mBinding.btnOpen -> {
                btnActionCallback.invoke(true)
                EventReporter.onEvent("Z_guide_location_open_click")
                dismissAllowingStateLoss();
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置全屏的样式，使Dialog占满全屏
        setStyle(0, R.style.DialogFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(BackKeyListener)
        val window = dialog.window
        //去掉背景的白色方框线
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPermissionDialogBinding.inflate(
            inflater,
            container, false
        )
        mBinding.btnCancel.setOnClickListener(this)
        mBinding.btnOpen.setOnClickListener(this)
        // Reported on each view creation, so a recreated view reports the request again.
        EventReporter.onEvent("Z_locate_req")
        return mBinding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
