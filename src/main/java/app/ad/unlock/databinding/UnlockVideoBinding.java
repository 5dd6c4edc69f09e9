/*
 * Looks up its three views by id once, in the constructor; inflate wraps whatever LayoutInflater
 * returns.
 */
package app.ad.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout ul__layout_unlock_video: the unlock video page (its ad container and close button)
public class UnlockVideoBinding extends StaticLayoutBinding {

    public final FrameLayout contentLayout;
    public final FrameLayout container;
    public final ImageView closeButton;

    public UnlockVideoBinding(Object bindingComponent, View root) {
        // Zero local fields, as this binding observes no data.
        super(bindingComponent, root, 0);
        contentLayout = root.findViewById(R.id.content_layout);
        container = root.findViewById(R.id.container);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static UnlockVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns root itself, so the binding's root is the
        // parent and lookups search all of it.
        return new UnlockVideoBinding(null, inflater.inflate(R.layout.ul__layout_unlock_video, root, attachToRoot));
    }
}
