/*
 * Static binding for the prize dialog layout, used by the prize and chance dialogs. It inflates
 * the layout without attaching it and looks up the amount text, the confirm button and the close
 * button once.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_prize (the lottery's prize and chance dialogs)
public class LibcommonDialogPrizeBinding extends StaticLayoutBinding {

    public final TextView amountText;
    public final TextView confirmButton;
    public final View closeButton;

    public LibcommonDialogPrizeBinding(View root) {
        super(null, root, 0);
        amountText = root.findViewById(com.mc.cpyr.lib_common.R.id.amount_text);
        confirmButton = root.findViewById(com.mc.cpyr.lib_common.R.id.confirm_button);
        closeButton = root.findViewById(com.mc.cpyr.lib_common.R.id.close_button);
    }

    public static LibcommonDialogPrizeBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // With attachToRoot set to false the inflated layout itself is returned, and the parent,
        // which may be null, only supplies layout parameters.
        return new LibcommonDialogPrizeBinding(inflater.inflate(com.mc.cpyr.lib_common.R.layout.libcommon_dialog_prize, root, false));
    }
}
