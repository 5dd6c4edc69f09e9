package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.cleaner.cleanup.module.databinding.AdRequestContext;

// Binding of layout cleanup_item_menu_home_plus, as the vest DataBinderMapperImpl creates it
public class CleanupItemMenuHomePlusBindingImpl extends AdRequestContext {

    public CleanupItemMenuHomePlusBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
