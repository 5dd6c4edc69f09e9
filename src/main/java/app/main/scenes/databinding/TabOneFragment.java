/*
 * Holds the landing content views, found once under an already inflated root when the binding is
 * built; each public final field is null if its id is missing from that root.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_content_one_key_clean
public class TabOneFragment extends StaticLayoutBinding {

    public final ViewGroup container;
    public final LottieAnimationView animationView;
    public final TextView mask;
    public final TextView summary;
    public final TextView hintView;
    public final TextView contentView;

    /**
     * Passes no binding component and zero local fields to the base, then does every lookup by id.
     */
    public TabOneFragment(View root) {
        super(null, root, 0);
        container = root.findViewById(R.id.container);
        animationView = root.findViewById(R.id.animation_view);
        mask = root.findViewById(R.id.mask);
        summary = root.findViewById(R.id.summary);
        hintView = root.findViewById(R.id.hint_view);
        contentView = root.findViewById(R.id.content_view);
    }
}
