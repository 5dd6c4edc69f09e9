/*
 * Looks up the three views by id once, in the constructor. findViewById yields null for an id that
 * the inflated layout lacks.
 */
package app.battery.charge.lockscreen.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import net.qiandroiddk.rufctssonar.R;

import app.battery.charge.viewmodel.lockscreen.ChargeViewModel;
import app.ui.binding.layout.StaticLayoutBinding;

/**
 * 布局 lsc__layout_bat_cha_kl_container 的绑定：充电动画、设置按钮、提示文字与内容容器
 */
public class LscLayoutBatChaKlContainerBinding extends StaticLayoutBinding {

    public final LottieAnimationView lottieView;
    public final ImageView ivSettings;
    public final TextView tvTip;
    /**
     * Only stored by setViewModel; nothing shown here reads it or refreshes the views when it
     * changes.
     */
    public ChargeViewModel viewModel;

    public LscLayoutBatChaKlContainerBinding(Object bindingComponent, View root) {
        // The binding component and the trailing 0 are passed through to StaticLayoutBinding
        // unchanged.
        super(bindingComponent, root, 0);
        lottieView = root.findViewById(R.id.lottie_view);
        ivSettings = root.findViewById(R.id.iv_settings);
        tvTip = root.findViewById(R.id.tv_tip);
    }

    public void setViewModel(ChargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Inflates the layout with the given parent and attach flag, then wraps the returned view with
     * a null binding component, so every view lookup happens in the constructor.
     */
    public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LscLayoutBatChaKlContainerBinding(null, inflater.inflate(R.layout.lsc__layout_bat_cha_kl_container, parent, attachToParent));
    }
}
