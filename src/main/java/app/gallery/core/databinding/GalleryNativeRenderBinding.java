package app.gallery.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanupx_gallery_native_render (no views read through it)
public class GalleryNativeRenderBinding extends StaticLayoutBinding {

    public GalleryNativeRenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
