/*
 * Concrete form of NewsFeedBinding. It forwards the binding component and root with zero observed
 * fields.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ads.network.feed.list.databinding.NewsFeedBinding;

public class NewsFeedListBinding extends NewsFeedBinding {

    public NewsFeedListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
