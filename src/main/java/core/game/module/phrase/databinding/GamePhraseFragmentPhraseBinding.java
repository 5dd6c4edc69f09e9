package core.game.module.phrase.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout game_phrase_fragment_phrase (the idiom quiz mapper's name for it; no views read through it yet)
public class GamePhraseFragmentPhraseBinding extends StaticLayoutBinding {

    public GamePhraseFragmentPhraseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
