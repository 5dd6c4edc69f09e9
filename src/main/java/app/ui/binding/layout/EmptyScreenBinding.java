/*
 * The constructor looks up the five views by id once, so a field is null if the inflated root
 * lacks that id. viewModel is a plain field.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import net.qiandroiddk.rufctssonar.R;

import app.clock.TimeTracker;

/**
 * 布局 ec__layout_empty_screen 的绑定：充电动画与电量、提示文字、设置按钮、内容广告容器
 */
public class EmptyScreenBinding extends StaticLayoutBinding {

    public final LottieAnimationView lottieView;
    public final TextView percentText;
    public final TextView titleText;
    public final ImageView settingsIcon;
    public final FrameLayout contentContainer;
    /**
     * Only setViewModel writes this field. It is public, so pages may also read it directly.
     */
    public TimeTracker viewModel;

    public EmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        lottieView = root.findViewById(R.id.lottie_view);
        percentText = root.findViewById(R.id.tv_percent);
        titleText = root.findViewById(R.id.tv_tip);
        settingsIcon = root.findViewById(R.id.iv_settings);
        contentContainer = root.findViewById(R.id.container);
    }

    /**
     * Only stores the reference. No view is updated, because executeBindings is empty in
     * StaticLayoutBinding.
     */
    public void setViewModel(TimeTracker viewModel) {
        this.viewModel = viewModel;
    }
}
