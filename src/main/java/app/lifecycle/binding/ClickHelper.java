/*
 * Abstract; subclasses pass in the binding component and root, and the four views are looked up
 * once at construction.
 */
package app.lifecycle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.qiandroiddk.rufctssonar.R;

import app.ui.binding.layout.StaticLayoutBinding;

/**
 * 标签页容器布局的绑定：内容区、放 Fragment 的容器、空页面与其标题
 */
public abstract class ClickHelper extends StaticLayoutBinding {

    public final View contentLayout;
    public final FrameLayout fragmentContainer;
    public final View emptyView;
    public final TextView titleText;

    protected ClickHelper(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentLayout = root.findViewById(R.id.content_layout);
        // Typed FrameLayout, so another view type under fragment_container fails the cast at
        // construction.
        fragmentContainer = root.findViewById(R.id.fragment_container);
        // Any id missing from the layout leaves its field null.
        emptyView = root.findViewById(R.id.empty_view);
        titleText = root.findViewById(R.id.title_text);
    }
}
