package shared.scratch.game.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout game_scratch_fragment_mirorio (the scratch-card mapper's name for it; no views read through it yet)
public class GameScratchFragmentBinding extends StaticLayoutBinding {

    public GameScratchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
