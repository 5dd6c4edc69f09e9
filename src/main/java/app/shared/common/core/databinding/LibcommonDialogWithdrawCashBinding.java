/*
 * Gives the withdraw dialog's button and close view as fields found once in the constructor;
 * inflate creates the layout and its binding through DataBindingUtil.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_withdraw_cash (the lib_common mapper's name for it): the withdraw dialog
public class LibcommonDialogWithdrawCashBinding extends StaticLayoutBinding {

    public final TextView withdrawButton;
    /**
     * closeButton is a plain View, so any view class works at close_button, while withdrawButton
     * must be a TextView or a subclass.
     */
    public final View closeButton;

    public LibcommonDialogWithdrawCashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        withdrawButton = root.findViewById(com.mc.cpyr.lib_common.R.id.withdraw_button);
        closeButton = root.findViewById(com.mc.cpyr.lib_common.R.id.close_button);
    }

    public static LibcommonDialogWithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_withdraw_cash, root, attachToRoot);
    }
}
