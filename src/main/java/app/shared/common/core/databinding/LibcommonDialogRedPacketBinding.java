package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_red_packet (the lib_common mapper's name for it)
public class LibcommonDialogRedPacketBinding extends StaticLayoutBinding {


    public LibcommonDialogRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static LibcommonDialogRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_red_packet, root, attachToRoot);
    }
}
