/*
 * Finds the speed landing header's Lottie view, title, subtitle and container once under an
 * already inflated root and keeps them in public final fields; any id missing from that root
 * leaves its field null.
 */
package app.module.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_header_speed
public class LandingHeaderSpeedBinding extends StaticLayoutBinding {

    public final LottieAnimationView lottieView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View container;

    public LandingHeaderSpeedBinding(View root) {
        super(null, root, 0);
        lottieView = root.findViewById(R.id.lottie_view);
        titleView = root.findViewById(R.id.title_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
        container = root.findViewById(R.id.container);
    }
}
