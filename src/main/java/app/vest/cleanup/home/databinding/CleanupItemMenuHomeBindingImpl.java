package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.cleanup.main.databinding.CleanupItemBinding;

// Binding of layout cleanup_item_menu_home, as the vest DataBinderMapperImpl creates it
public class CleanupItemMenuHomeBindingImpl extends CleanupItemBinding {

    public CleanupItemMenuHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
