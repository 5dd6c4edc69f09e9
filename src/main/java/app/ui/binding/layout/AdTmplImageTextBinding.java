/*
 * Concrete binding with zero observed fields. Its hooks are the empty ones inherited from
 * StaticLayoutBinding.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AdTmplImageTextBinding extends StaticLayoutBinding {

    public AdTmplImageTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
