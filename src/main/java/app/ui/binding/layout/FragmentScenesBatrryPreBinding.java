/*
 * Concrete form of NfFragmentScenesBatrryPreBinding with zero observed fields. The parent's
 * constructor finds its six views by id.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.scenes.feature.nf.databinding.NfFragmentScenesBatrryPreBinding;

public class FragmentScenesBatrryPreBinding extends NfFragmentScenesBatrryPreBinding {

    public FragmentScenesBatrryPreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
