/*
 * Looks up the WeChat/QQ clean page's header, scan, result, section, list and perfect views once,
 * in the constructor, on top of StaticLayoutBinding.
 */
package common.clean.module.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_fragment_tencent_clean: the WeChat/QQ clean page
public class CleanupFragmentTencentCleanBinding extends StaticLayoutBinding {

    public final ViewGroup headerLayout;
    public final View scanView;
    public final View resultView;
    public final ViewGroup sectionLayout;
    public final RecyclerView listLayout;
    public final View perfectLayout;

    public CleanupFragmentTencentCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, and these Java fields keep that
        // null, so callers meet it only on use.
        headerLayout = root.findViewById(R.id.headerLayout);
        scanView = root.findViewById(R.id.scanView);
        resultView = root.findViewById(R.id.resultView);
        sectionLayout = root.findViewById(R.id.sectionLayout);
        // The generic return is cast on assignment, so a different view type under this id throws
        // ClassCastException here.
        listLayout = root.findViewById(R.id.listLayout);
        perfectLayout = root.findViewById(R.id.perfectLayout);
    }
}
