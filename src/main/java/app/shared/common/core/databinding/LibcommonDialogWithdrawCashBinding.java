package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_withdraw_cash (the lib_common mapper's name for it)
public class LibcommonDialogWithdrawCashBinding extends StaticLayoutBinding {


    public LibcommonDialogWithdrawCashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
