/*
 * An abstract binding that looks up one Lottie animation view and two text views by id in the
 * given root when it is constructed. A field is null when the root lacks its id. Subclasses supply
 * the binding component and the local field count.
 */
package app.core.internal.feature.module.databinding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout nf_fragment_scenes_result
public abstract class TabOneFragment extends StaticLayoutBinding {

    public final LottieAnimationView animationView;
    public final TextView noteText;
    public final TextView valueText;

    protected TabOneFragment(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        animationView = root.findViewById(R.id.animation_view);
        noteText = root.findViewById(R.id.note_text);
        valueText = root.findViewById(R.id.value_text);
    }
}
