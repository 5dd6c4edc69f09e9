/*
 * Concrete TaskBinding with zero observed fields. The parent finds the title and RecyclerView by
 * id.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentScenesTaskBinding extends TaskBinding {

    public FragmentScenesTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
