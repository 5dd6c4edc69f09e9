package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_award (the lib_common mapper's name for it)
public class DownloadHost extends StaticLayoutBinding {


    public DownloadHost(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static DownloadHost inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_award, root, attachToRoot);
    }
}
