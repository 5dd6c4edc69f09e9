/*
 * Holds the views of the award dialog layout so that callers use fields instead of their own
 * lookups. The constructor finds each view by id in the inflated root once. inflate has
 * DataBindingUtil inflate the layout and return the binding that data binding maps to it.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_award (the lib_common mapper's name for it)
public class DownloadHost extends StaticLayoutBinding {

    /**
     * Each field is set once in the constructor. findViewById yields null for an id the layout
     * lacks, so any of these fields can be null.
     */
    public final android.widget.FrameLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView statusText;
    public final android.widget.LinearLayout claimButton;
    public final android.widget.TextView actionText;
    /**
     * The generic findViewById casts to this field's type, so a view of another class at
     * close_view makes the constructor throw ClassCastException.
     */
    public final com.mc.cpyr.lib_common.widgets.CountDownCloseView closeView;
    public final android.widget.FrameLayout overlayContainer;

    public DownloadHost(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(com.mc.cpyr.lib_common.R.id.container);
        titleText = root.findViewById(com.mc.cpyr.lib_common.R.id.title_text);
        amountText = root.findViewById(com.mc.cpyr.lib_common.R.id.amount_text);
        statusText = root.findViewById(com.mc.cpyr.lib_common.R.id.status_text);
        claimButton = root.findViewById(com.mc.cpyr.lib_common.R.id.claim_button);
        actionText = root.findViewById(com.mc.cpyr.lib_common.R.id.action_text);
        closeView = root.findViewById(com.mc.cpyr.lib_common.R.id.close_view);
        overlayContainer = root.findViewById(com.mc.cpyr.lib_common.R.id.overlay_container);
    }

    public static DownloadHost inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params. The result is cast to DownloadHost, so the binding mapped to
        // this layout must be that class.
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_award, root, attachToRoot);
    }
}
