/*
 * Gives fields inherited from FragmentHomeHeaderBinding a second set of names, and looks up a few
 * extra views and the toolbar include from the same root.
 */
package app.main.cleanup.home.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.main.home.ui.databinding.FragmentHomeHeaderBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_fragment_home_header, as the header fragment names its views
public class DetailBinding extends FragmentHomeHeaderBinding {

    public static class ToolbarViews {
        public final Toolbar toolbar;
        public final View toolbarHint;

        /**
         * Searches the whole page root, so the toolbar ids are not limited to the included layout.
         */
        ToolbarViews(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            toolbarHint = root.findViewById(R.id.toolbar_hint);
        }
    }

    public final View rootLayout;
    public final ViewGroup contentLayout;
    public final ViewGroup layout;
    public final TextView titleView;
    public final View iconView;
    public final View hintView;
    public final View lineView;
    public final TextView actionView;
    public final View statusView;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView timeView;
    public final View redFrame;
    public final View redCenterFrame;
    public final View actionButton;
    public final View closeButton;
    public final ToolbarViews toolbarInclude;

    public DetailBinding(View root) {
        super(root);
        rootLayout = root.findViewById(R.id.root_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        // layout and contentLayout are the same view, so either name may be used.
        layout = contentLayout;
        // Each of these copies a field the superclass constructor has already set, so both names
        // point to one view, e.g. titleView and title.
        titleView = title;
        iconView = road;
        hintView = show3D;
        lineView = dividerLine;
        actionView = rank;
        statusView = announcement;
        labelView = subtitle;
        valueView = badge;
        timeView = time;
        redFrame = layoutContainer;
        redCenterFrame = iconImage;
        // An id missing from the layout leaves actionButton or closeButton null.
        actionButton = root.findViewById(R.id.action_button);
        closeButton = root.findViewById(R.id.close_button);
        toolbarInclude = new ToolbarViews(root);
    }
}
