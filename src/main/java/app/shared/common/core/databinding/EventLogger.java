/*
 * Gives typed access to the cash task dialog's views. The constructor looks each one up once by id
 * in root, and inflate lets DataBindingUtil inflate the layout and return its binding.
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

// Binding of layout libcommon_dialog_money_task (the lib_common mapper's name for it): the cash task dialog
public class EventLogger extends StaticLayoutBinding {

    /**
     * Declared as plain View, so content_layout and close_button may be any view class; the typed
     * fields need a matching class, or the constructor throws ClassCastException.
     */
    public final View contentLayout;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView confirmButton;
    public final View closeButton;
    public final CashProgressLayout progressLayout;

    public EventLogger(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentLayout = root.findViewById(com.mc.cpyr.lib_common.R.id.content_layout);
        titleView = root.findViewById(com.mc.cpyr.lib_common.R.id.title_view);
        amountView = root.findViewById(com.mc.cpyr.lib_common.R.id.amount_view);
        confirmButton = root.findViewById(com.mc.cpyr.lib_common.R.id.confirm_button);
        closeButton = root.findViewById(com.mc.cpyr.lib_common.R.id.close_button);
        progressLayout = root.findViewById(com.mc.cpyr.lib_common.R.id.progress_layout);
    }

    /**
     * root may be null when attachToRoot is false; the inflated view then gets no layout params
     * from a parent.
     */
    public static EventLogger inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_money_task, root, attachToRoot);
    }
}
