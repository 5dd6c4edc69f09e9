package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_fragment_header (the lib_common mapper's name for it)
public class LibcommonFragmentHeaderBinding extends StaticLayoutBinding {


    public LibcommonFragmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
