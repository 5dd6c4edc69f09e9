package core.game.module.lottery.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout game_lottery_fragment_dial (the lottery mapper's name for it; no views read through it yet)
public class GameLotteryFragmentDialBinding extends StaticLayoutBinding {

    public GameLotteryFragmentDialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
