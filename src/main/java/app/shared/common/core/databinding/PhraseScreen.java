package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_award_red_packet (the lib_common mapper's name for it)
public class PhraseScreen extends StaticLayoutBinding {


    public PhraseScreen(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
