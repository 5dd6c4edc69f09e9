package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.cleaner.cleanup.module.databinding.AdStateTracker;

// Binding of layout cleanup_item_menu_chara, as the vest DataBinderMapperImpl creates it
public class CleanupItemMenuCharaBindingImpl extends AdStateTracker {

    public CleanupItemMenuCharaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
