/*
 * Inflates and binds the web page layout, exposing its WebView and reload button, and holds a
 * WebPageController set through bindViewModel.
 */
package app.kits.tab.router.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ui.web.host.bridge.WebPageController;
import net.qiandroiddk.rufctssonar.R;

import app.ui.binding.layout.StaticLayoutBinding;

public class PiLayoutWebBinding extends StaticLayoutBinding {

    public final WebView webView;
    public final View reloadButton;
    /**
     * Null until bindViewModel runs; nothing in this class reads it or updates the views from it.
     */
    public WebPageController viewModel;

    public PiLayoutWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(R.id.webView);
        reloadButton = root.findViewById(R.id.reloadButton);
    }

    public void bindViewModel(WebPageController viewModel) {
        this.viewModel = viewModel;
    }

    public static PiLayoutWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed; with attachToParent true, LayoutInflater returns the
        // parent, so the lookups then search the parent.
        return new PiLayoutWebBinding(null, inflater.inflate(R.layout.pi__layout_web, parent, attachToParent));
    }
}
