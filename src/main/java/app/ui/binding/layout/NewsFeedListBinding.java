package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewsFeedListBinding extends StaticLayoutBinding {

    public NewsFeedListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
