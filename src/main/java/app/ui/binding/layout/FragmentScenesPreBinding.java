/*
 * Concrete ScenesPreBinding with zero observed fields. The parent finds the icon, texts, button
 * and finger container.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentScenesPreBinding extends ScenesPreBinding {

    public FragmentScenesPreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
