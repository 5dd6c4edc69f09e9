/*
 * An abstract binding that finds six views by id in its constructor: a root ViewGroup, an icon,
 * title and message texts, and confirm and secondary buttons held as TextViews. Any id missing
 * from the inflated layout leaves its field null. inflate() creates the binding through
 * DataBindingUtil, so the concrete class comes from the mapper's entry for this layout. The result
 * is cast to this type.
 */
package app.ui.scenes.feature.nf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout nf_fragment_scenes_batrry_pre: the battery guide page
public abstract class NfFragmentScenesBatrryPreBinding extends StaticLayoutBinding {

    public final ViewGroup clRoot;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView btnConfirm;
    public final TextView btnSecondary;

    protected NfFragmentScenesBatrryPreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        clRoot = root.findViewById(R.id.cl_root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvTitle = root.findViewById(R.id.tv_title);
        tvMessage = root.findViewById(R.id.tv_message);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnSecondary = root.findViewById(R.id.btn_secondary);
    }

    /**
     * With attachToParent true, the root is added to parent at once. Pass false when the caller,
     * such as a fragment returning its view, attaches it later.
     */
    public static NfFragmentScenesBatrryPreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.nf_fragment_scenes_batrry_pre, parent, attachToParent);
    }
}
