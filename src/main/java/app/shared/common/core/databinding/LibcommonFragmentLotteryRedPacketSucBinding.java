package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_fragment_lottery_red_packet_suc (the lib_common mapper's name for it)
public class LibcommonFragmentLotteryRedPacketSucBinding extends StaticLayoutBinding {


    public LibcommonFragmentLotteryRedPacketSucBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
