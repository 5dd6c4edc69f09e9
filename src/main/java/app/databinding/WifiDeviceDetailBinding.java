package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_item_wifi_device_detail: one value of a Wi-Fi device's details
public class WifiDeviceDetailBinding extends StaticLayoutBinding {
    public final TextView tvValue;

    public WifiDeviceDetailBinding(View root) {
        super(null, root, 0);
        tvValue = root.findViewById(R.id.tv_value);
    }
}
