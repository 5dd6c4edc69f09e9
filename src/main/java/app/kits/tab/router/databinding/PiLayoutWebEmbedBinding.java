/*
 * Inflates and binds the embedded web layout, exposing its toolbar and the mwebContainer view
 * group.
 */
package app.kits.tab.router.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import net.qiandroiddk.rufctssonar.R;

import app.ui.binding.layout.StaticLayoutBinding;

public class PiLayoutWebEmbedBinding extends StaticLayoutBinding {

    public final Toolbar toolbar;
    /**
     * Typed as ViewGroup, so the cast happens at assignment and throws if another kind of view has
     * that id.
     */
    public final ViewGroup mwebContainer;

    public PiLayoutWebEmbedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        mwebContainer = root.findViewById(R.id.mwebContainer);
    }

    public static PiLayoutWebEmbedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed to the base.
        return new PiLayoutWebEmbedBinding(null, inflater.inflate(R.layout.pi__layout_web_embed, parent, attachToParent));
    }
}
