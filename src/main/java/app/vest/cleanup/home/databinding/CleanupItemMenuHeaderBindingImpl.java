package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.cleanup.databinding.CleanupItemMenuHeaderBinding;

// Binding of layout cleanup_item_menu_header, as the vest DataBinderMapperImpl creates it
public class CleanupItemMenuHeaderBindingImpl extends CleanupItemMenuHeaderBinding {

    public CleanupItemMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
