package core.game.module.lottery.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout lottery_layout_lottery_foot (the lottery mapper's name for it; no views read through it yet)
public class LotteryLayoutLotteryFootBinding extends StaticLayoutBinding {

    public LotteryLayoutLotteryFootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
