/*
 * Finds the dial block's views by id once, when constructed, so callers read fields instead of
 * searching the tree; GameLotteryFragmentDialBinding builds one of these on its content view.
 */
package core.game.module.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

// Binding of layout game_lottery_layout_lottery (the lottery mapper's name for it): the dial, its start button and stages
public class GameLotteryLayoutLotteryBinding extends StaticLayoutBinding {

    public final FrameLayout flAd;
    public final ResidueDegreeView residueView;
    public final RecyclerView rvStage;
    public final ImageView ivDial;
    public final ImageView ivStart;
    public final ImageView drawButton;
    public final View guideView;

    public GameLotteryLayoutLotteryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id absent from this layout, so a missing view shows up
        // as a null field rather than as an error here.
        flAd = root.findViewById(R.id.fl_ad);
        residueView = root.findViewById(R.id.residue_view);
        rvStage = root.findViewById(R.id.rv_stage);
        ivDial = root.findViewById(R.id.iv_dial);
        ivStart = root.findViewById(R.id.iv_start);
        // drawButton is not looked up again: it is ivStart under a second name, so both hold the
        // same ImageView.
        drawButton = ivStart;
        guideView = root.findViewById(R.id.guide_view);
    }
}
