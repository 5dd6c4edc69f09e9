/*
 * Binding without variables. Zero observed fields are passed on, and all hooks come empty from
 * StaticLayoutBinding.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGamePushBinding extends StaticLayoutBinding {

    public FragmentGamePushBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
