package shared.scratch.game.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout scratch_layout_mirorio (the scratch-card mapper's name for it; no views read through it yet)
public class ScratchLayoutBinding extends StaticLayoutBinding {

    public ScratchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
