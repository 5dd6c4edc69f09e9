package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanup_recommend_item (no views read through it)
public class CleanupRecommendItemBinding extends StaticLayoutBinding {

    public CleanupRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
