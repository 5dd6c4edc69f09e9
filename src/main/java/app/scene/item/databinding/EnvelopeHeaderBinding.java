/*
 * Finds the header's recycler_view once at construction and exposes it; the binding sets no data
 * or adapter of its own.
 */
package app.scene.item.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_header_envelope
public class EnvelopeHeaderBinding extends StaticLayoutBinding {

    public final RecyclerView recyclerView;

    public EnvelopeHeaderBinding(View root) {
        super(null, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
