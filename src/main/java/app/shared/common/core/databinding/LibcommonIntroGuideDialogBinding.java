package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_intro_guide_dialog (the lib_common mapper's name for it)
public class LibcommonIntroGuideDialogBinding extends StaticLayoutBinding {


    public LibcommonIntroGuideDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
