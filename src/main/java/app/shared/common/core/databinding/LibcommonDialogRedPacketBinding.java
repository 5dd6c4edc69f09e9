/*
 * Exposes the red packet award dialog's views as final fields filled once in the constructor.
 * inflate inflates the layout through DataBindingUtil and returns the binding that data binding
 * maps to it.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

// Binding of layout libcommon_dialog_red_packet (the lib_common mapper's name for it): the red packet award dialog
public class LibcommonDialogRedPacketBinding extends StaticLayoutBinding {

    public final TextView titleText;
    public final TextView amountLabel;
    public final TextView amountText;
    public final TextView countText;
    /**
     * Typed as TextView, so the view at action_button must be a TextView or a subclass such as
     * Button.
     */
    public final TextView actionButton;
    public final View closeButton;
    /**
     * A missing progress_layout leaves this field null rather than failing, since findViewById
     * returns null for an absent id.
     */
    public final CashProgressLayout progressLayout;

    public LibcommonDialogRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(com.mc.cpyr.lib_common.R.id.title_text);
        amountLabel = root.findViewById(com.mc.cpyr.lib_common.R.id.amount_label);
        amountText = root.findViewById(com.mc.cpyr.lib_common.R.id.amount_text);
        countText = root.findViewById(com.mc.cpyr.lib_common.R.id.count_text);
        actionButton = root.findViewById(com.mc.cpyr.lib_common.R.id.action_button);
        closeButton = root.findViewById(com.mc.cpyr.lib_common.R.id.close_button);
        progressLayout = root.findViewById(com.mc.cpyr.lib_common.R.id.progress_layout);
    }

    public static LibcommonDialogRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only shapes
        // its layout params.
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_red_packet, root, attachToRoot);
    }
}
