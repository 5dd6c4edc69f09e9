package core.game.module.lottery.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout game_lottery_layout_lottery (the lottery mapper's name for it; no views read through it yet)
public class GameLotteryLayoutLotteryBinding extends StaticLayoutBinding {

    public GameLotteryLayoutLotteryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
