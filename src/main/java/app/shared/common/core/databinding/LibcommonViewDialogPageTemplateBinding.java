package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_view_dialog_page_template (the lib_common mapper's name for it)
public class LibcommonViewDialogPageTemplateBinding extends StaticLayoutBinding {


    public LibcommonViewDialogPageTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
