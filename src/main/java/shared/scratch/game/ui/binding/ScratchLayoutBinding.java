package shared.scratch.game.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import com.mc.cpyr.module_mirorio.R;
import com.mc.cpyr.scratch.viewmodel.MirorioViewModel;

// Binding of layout scratch_layout_mirorio (the scratch-card mapper's name for it): the card, its button and winners' marquee
public class ScratchLayoutBinding extends StaticLayoutBinding {

    public final MarqueeView<String> marqueeView;
    public final CompoundButton switchButton;
    public final LottieAnimationView lottieView;
    public final View scratchButton;
    public final ImageView coinImage;
    // the card's listeners' names: the scratch button and the coin that shines on it
    public final View closeButton;
    public final ImageView shineView;
    // the card's own layout, where its guide overlay is placed
    public final ViewGroup rootLayout;
    private MirorioViewModel viewModel;

    public ScratchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        marqueeView = root.findViewById(R.id.marquee_view);
        switchButton = root.findViewById(R.id.switch_button);
        lottieView = root.findViewById(R.id.lottie_view);
        scratchButton = root.findViewById(R.id.scratch_button);
        coinImage = root.findViewById(R.id.coin_image);
        closeButton = scratchButton;
        shineView = coinImage;
        rootLayout = (ViewGroup) root;
    }

    public void setViewModel(MirorioViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
