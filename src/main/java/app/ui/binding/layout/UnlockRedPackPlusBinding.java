/*
 * Finds two FrameLayout ad containers and a close ImageView by id once, in the constructor. A
 * field is null if the layout lacks its id. With zero observed fields and empty hooks, nothing is
 * rebound later.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import net.qiandroiddk.rufctssonar.R;

public class UnlockRedPackPlusBinding extends StaticLayoutBinding {

    public final FrameLayout adContainer;
    public final FrameLayout secondAdContainer;
    public final ImageView closeImage;

    public UnlockRedPackPlusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
        secondAdContainer = root.findViewById(R.id.second_ad_container);
        closeImage = root.findViewById(R.id.close_image);
    }
}
