package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_un_red_packet (the lib_common mapper's name for it)
public class LibcommonDialogUnRedPacketBinding extends StaticLayoutBinding {


    public LibcommonDialogUnRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
