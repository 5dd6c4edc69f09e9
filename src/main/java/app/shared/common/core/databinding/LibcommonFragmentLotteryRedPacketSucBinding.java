/*
 * Holds the views that show the red packet's amount and countdown. The constructor looks each one
 * up once by id, and inflate returns the binding DataBindingUtil makes for the layout.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

// Binding of layout libcommon_fragment_lottery_red_packet_suc (the lib_common mapper's name for it): the red packet's amount and countdown
public class LibcommonFragmentLotteryRedPacketSucBinding extends StaticLayoutBinding {

    /**
     * Typed as MySelfGoldView, so the view at gold_view must be that class or a subclass.
     */
    public final MySelfGoldView goldView;
    public final TextView amountText;
    /**
     * dismissButton and closeButton come from different ids, dismiss_button and close_button, so
     * they are two distinct views.
     */
    public final View dismissButton;
    public final View closeButton;
    public final TextView countdownText;

    public LibcommonFragmentLotteryRedPacketSucBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        goldView = root.findViewById(com.mc.cpyr.lib_common.R.id.gold_view);
        amountText = root.findViewById(com.mc.cpyr.lib_common.R.id.amount_text);
        dismissButton = root.findViewById(com.mc.cpyr.lib_common.R.id.dismiss_button);
        closeButton = root.findViewById(com.mc.cpyr.lib_common.R.id.close_button);
        // Any id the layout lacks leaves its field null, since findViewById returns null rather
        // than failing.
        countdownText = root.findViewById(com.mc.cpyr.lib_common.R.id.countdown_text);
    }

    public static LibcommonFragmentLotteryRedPacketSucBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_fragment_lottery_red_packet_suc, root, attachToRoot);
    }
}
