package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.cleanup.home.databinding.DetailBinding;

// Binding of layout cleanup_fragment_home_header, as the vest DataBinderMapperImpl creates it
public class CleanupFragmentHomeHeaderBindingImpl extends DetailBinding {

    public CleanupFragmentHomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
