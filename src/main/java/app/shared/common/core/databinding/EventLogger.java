package app.shared.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_dialog_money_task (the lib_common mapper's name for it)
public class EventLogger extends StaticLayoutBinding {


    public EventLogger(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static EventLogger inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mc.cpyr.lib_common.R.layout.libcommon_dialog_money_task, root, attachToRoot);
    }
}
