package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lib.core.cleanup.home.databinding.HomeFragmentBinding;

// Binding of layout cleanup_fragment_home, as the vest DataBinderMapperImpl creates it
public class CleanupFragmentHomeBindingImpl extends HomeFragmentBinding {

    public CleanupFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
