/*
 * Binds the red packet draw layout. The constructor finds its close, action, count and gift views
 * by id once, and inflate has DataBindingUtil inflate the layout and return the mapped binding.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_fragment_lottery_red_packet (the lib_common mapper's name for it): the red packet draw
public class LibcommonFragmentLotteryRedPacketBinding extends StaticLayoutBinding {

    /**
     * Only countView is typed; the others are plain View, so their classes in the layout can
     * change without touching this code.
     */
    public final View closeView;
    public final View actionView;
    public final TextView countView;
    public final View giftContainer;

    public LibcommonFragmentLotteryRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeView = root.findViewById(com.mc.cpyr.lib_common.R.id.close_view);
        actionView = root.findViewById(com.mc.cpyr.lib_common.R.id.action_view);
        countView = root.findViewById(com.mc.cpyr.lib_common.R.id.count_view);
        giftContainer = root.findViewById(com.mc.cpyr.lib_common.R.id.gift_container);
    }

    public static LibcommonFragmentLotteryRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view joins root; root may be null when it is
        // false.
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_fragment_lottery_red_packet, root, attachToRoot);
    }
}
