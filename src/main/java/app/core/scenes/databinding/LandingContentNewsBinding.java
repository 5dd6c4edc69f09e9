/*
 * Keeps only the root of its layout. No child views are looked up, and no binding component is
 * passed.
 */
package app.core.scenes.databinding;

import android.view.View;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_content_news
public class LandingContentNewsBinding extends StaticLayoutBinding {


    public LandingContentNewsBinding(View root) {
        super(null, root, 0);
    }
}
