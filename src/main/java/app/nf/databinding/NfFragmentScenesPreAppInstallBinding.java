/*
 * Base binding for the page that offers a found APK file. The constructor looks up its six views,
 * and rootLayout and actionButton are second names for clContent and btnAction. The class is
 * abstract, so inflate gets its instance from the data-binding mapper registered for this layout.
 */
package app.nf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout nf_fragment_scenes_pre_app_install: the page that offers a found APK file
public abstract class NfFragmentScenesPreAppInstallBinding extends StaticLayoutBinding {

    public final ViewGroup clContent;
    public final ImageView ivAppIcon;
    public final TextView tvAppName;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView btnAction;
    public final ViewGroup rootLayout;
    public final TextView actionButton;

    protected NfFragmentScenesPreAppInstallBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        clContent = root.findViewById(R.id.cl_content);
        ivAppIcon = root.findViewById(R.id.iv_app_icon);
        tvAppName = root.findViewById(R.id.tv_app_name);
        tvTitle = root.findViewById(R.id.tv_title);
        tvMessage = root.findViewById(R.id.tv_message);
        btnAction = root.findViewById(R.id.btn_action);
        rootLayout = clContent;
        actionButton = btnAction;
    }

    /**
     * DataBindingUtil.inflate asks the app's data-binding mappers for the binding of this layout
     * id; the generic result is taken as this type without a check here.
     */
    public static NfFragmentScenesPreAppInstallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.nf_fragment_scenes_pre_app_install, parent, attachToParent);
    }
}
