package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_card_reissue (the lib_common mapper's name for it)
public class Clock extends StaticLayoutBinding {


    public Clock(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
