/*
 * Looks up the wide panel and the LinearLayout of tabs once by id, and hands the binding component
 * and root on to ClickHelper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.qiandroiddk.rufctssonar.R;

import app.lifecycle.binding.ClickHelper;

/**
 * 布局 open_fragment_tab_container 的绑定
 */
public class OpenFragmentTabContainerBinding extends ClickHelper {

    public final View widePanel;
    public final LinearLayout tabContainer;

    public OpenFragmentTabContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        widePanel = root.findViewById(R.id.wide_panel);
        tabContainer = root.findViewById(R.id.tab_container);
    }

    public static OpenFragmentTabContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent itself, so parent becomes the
        // root and both views are looked up beneath it.
        return new OpenFragmentTabContainerBinding(null, inflater.inflate(R.layout.open_fragment_tab_container, parent, attachToParent));
    }
}
