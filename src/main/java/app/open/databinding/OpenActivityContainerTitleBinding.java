/*
 * Looks up the titled container's views once, in the constructor: the content frame directly, and
 * the toolbar through ToolbarLayout.
 */
package app.open.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.layout.StaticLayoutBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 带标题栏的容器页布局 open_activity_container_title 对应的 DataBinding 封装。
 */
public class OpenActivityContainerTitleBinding extends StaticLayoutBinding {

    public final ToolbarLayout toolbarLayout;
    public final FrameLayout container;

    public OpenActivityContainerTitleBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_layout));
        container = root.findViewById(R.id.container);
    }

    /** 标题栏（include 的布局） */
    public static class ToolbarLayout {
        public final Toolbar toolbar;

        ToolbarLayout(View root) {
            // Searching from the include's root keeps this lookup to that subtree even if a view
            // elsewhere uses the same id.
            toolbar = root.findViewById(R.id.toolbar);
        }
    }
}
