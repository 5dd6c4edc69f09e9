/*
 * Looks up the native ad card's media container, title and call-to-action views once, in the
 * constructor, and exposes them as final fields.
 */
package app.gallery.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanupx_gallery_native_render: the gallery's native ad card
public class GalleryNativeRenderBinding extends StaticLayoutBinding {

    public final ViewGroup mediaContainer;
    public final TextView title;
    public final TextView callToAction;

    public GalleryNativeRenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so each field can be null
        // with a mismatched layout.
        mediaContainer = root.findViewById(R.id.mediaContainer);
        title = root.findViewById(R.id.title);
        callToAction = root.findViewById(R.id.callToAction);
    }
}
