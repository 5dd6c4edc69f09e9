/*
 * Holds the recommended scenes list, found by id once in the constructor, on top of
 * StaticLayoutBinding.
 */
package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_tx_reconmend: the recommended scenes list
public class CleanupTxReconmendBinding extends StaticLayoutBinding {

    public final RecyclerView recyclerView;

    public CleanupTxReconmendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A missing id leaves recyclerView null, since Java does no null check here.
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
