/*
 * Binds the phrase wrong tips dialog. The close view, tip container, tip text, confirm button and
 * ad container are found once by id in the constructor. inflate creates the layout and its binding
 * through DataBindingUtil.
 */
package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_fragment_phrase_wrong_tips_dialog (the lib_common mapper's name for it)
public class LibcommonFragmentPhraseWrongTipsDialogBinding extends StaticLayoutBinding {

    public final android.widget.ImageView closeView;
    public final android.widget.LinearLayout tipContainer;
    public final android.widget.TextView tipText;
    public final android.widget.TextView confirmButton;
    /**
     * adContainer is typed FrameLayout, so the view at ad_container must be one; child views can
     * be added to it at run time.
     */
    public final android.widget.FrameLayout adContainer;

    public LibcommonFragmentPhraseWrongTipsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeView = root.findViewById(com.mc.cpyr.lib_common.R.id.close_view);
        tipContainer = root.findViewById(com.mc.cpyr.lib_common.R.id.tip_container);
        tipText = root.findViewById(com.mc.cpyr.lib_common.R.id.tip_text);
        confirmButton = root.findViewById(com.mc.cpyr.lib_common.R.id.confirm_button);
        adContainer = root.findViewById(com.mc.cpyr.lib_common.R.id.ad_container);
    }

    public static LibcommonFragmentPhraseWrongTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and may be null.
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_fragment_phrase_wrong_tips_dialog, root, attachToRoot);
    }
}
