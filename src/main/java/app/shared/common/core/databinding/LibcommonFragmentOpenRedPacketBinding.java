package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_fragment_open_red_packet (the lib_common mapper's name for it)
public class LibcommonFragmentOpenRedPacketBinding extends StaticLayoutBinding {


    public LibcommonFragmentOpenRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
