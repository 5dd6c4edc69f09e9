package app.gallery.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanupx_item_bucket (no views read through it)
public class ItemBucketBinding extends StaticLayoutBinding {

    public ItemBucketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
