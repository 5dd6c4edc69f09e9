/*
 * Holds the big gift dialog's views: the root itself as rootLayout, plus two text views found once
 * by id in the constructor. inflate builds the layout through DataBindingUtil.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_fragment_gift_big_dialog (the lib_common mapper's name for it): the big gift dialog
public class LibcommonFragmentGiftBigDialogBinding extends StaticLayoutBinding {

    public final ViewGroup rootLayout;
    public final TextView actionButton;
    public final TextView countdownText;

    public LibcommonFragmentGiftBigDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast needs the layout's root view to be a ViewGroup; any other root makes the
        // constructor throw ClassCastException. rootLayout is the root itself, not a child of it.
        rootLayout = (ViewGroup) root;
        actionButton = root.findViewById(com.mc.cpyr.lib_common.R.id.action_button);
        countdownText = root.findViewById(com.mc.cpyr.lib_common.R.id.countdown_text);
    }

    public static LibcommonFragmentGiftBigDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_fragment_gift_big_dialog, root, attachToRoot);
    }
}
