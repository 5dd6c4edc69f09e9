package app.gallery.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanupx_item_gallery (no views read through it)
public class ItemGalleryBinding extends StaticLayoutBinding {

    public ItemGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
