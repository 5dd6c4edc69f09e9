package app.vest.cleanup.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout wifi_item_menu_title, as the vest DataBinderMapperImpl creates it
public class WifiItemMenuTitleBindingImpl extends StaticLayoutBinding {

    public WifiItemMenuTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
