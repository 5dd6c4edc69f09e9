/*
 * Looks up the speed scene page's Lottie view and title text once at construction; it binds no
 * data, leaving both to the fragment.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_speed_scene
public class SpeedSceneBinding extends StaticLayoutBinding {

    public final LottieAnimationView lottieView;
    public final TextView titleView;

    public SpeedSceneBinding(View root) {
        super(null, root, 0);
        lottieView = root.findViewById(R.id.lottie_view);
        titleView = root.findViewById(R.id.title_view);
    }
}
