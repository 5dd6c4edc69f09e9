/*
 * Binding for a layout without variables. Zero observed fields are passed on, and
 * StaticLayoutBinding makes every binding hook a no-op.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentScenesPreApkBinding extends StaticLayoutBinding {

    public FragmentScenesPreApkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
