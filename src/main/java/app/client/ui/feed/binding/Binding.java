package app.client.ui.feed.binding;

import android.view.View;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of the feed container: the tag view shown while no page stands in the container
public abstract class Binding extends StaticLayoutBinding {
    public final View tag;

    protected Binding(View root, View tag) {
        super(null, root, 0);
        this.tag = tag;
    }
}
