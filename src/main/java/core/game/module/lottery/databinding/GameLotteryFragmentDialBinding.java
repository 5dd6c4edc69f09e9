/*
 * Looks up the dial page's views once, in the constructor, and keeps them in final fields beside
 * the LotteryViewModel that setVm stores. Three fields are second names for others and are
 * assigned from them: walletView is goldView, rewardImage is ivCoin and bottomBar is content, so
 * both names reach the same object.
 */
package core.game.module.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel;

// Binding of layout game_lottery_fragment_dial (the lottery mapper's name for it): the dial page
public class GameLotteryFragmentDialBinding extends StaticLayoutBinding {

    public final GameLotteryLayoutLotteryBinding content;
    public final CommonUserWalletView goldView;
    public final ImageView ivCoin;
    public final ViewGroup rlRoot;
    // the red-packet listeners' names: the wallet, the flying coin and the dial's bar with its draw button
    public final CommonUserWalletView walletView;
    public final ImageView rewardImage;
    public final GameLotteryLayoutLotteryBinding bottomBar;
    private LotteryViewModel vm;

    public GameLotteryFragmentDialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The dial block gets its own nested binding, built on the view with id content rather
        // than on the page root.
        content = new GameLotteryLayoutLotteryBinding(bindingComponent, root.findViewById(R.id.content));
        goldView = root.findViewById(R.id.gold_view);
        ivCoin = root.findViewById(R.id.iv_coin);
        // The root itself serves as rlRoot; the cast throws ClassCastException if the layout's
        // root is not a ViewGroup.
        rlRoot = (ViewGroup) root;
        walletView = goldView;
        rewardImage = ivCoin;
        bottomBar = content;
    }

    public void setVm(LotteryViewModel vm) {
        this.vm = vm;
    }

    public LotteryViewModel getVm() {
        return vm;
    }

    /**
     * DataBindingUtil picks the binding class from the layout id, so this id must stay
     * game_lottery_fragment_dial for the result to be of this type.
     */
    public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.game_lottery_fragment_dial, root, attachToRoot);
    }
}
