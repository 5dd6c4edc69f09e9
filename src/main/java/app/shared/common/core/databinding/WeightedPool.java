package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_more_gold (the lib_common mapper's name for it)
public class WeightedPool extends StaticLayoutBinding {


    public WeightedPool(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
