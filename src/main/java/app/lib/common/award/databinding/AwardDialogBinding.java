/*
 * Looks up every named view of the reward dialog once, from a root that must itself be a
 * FrameLayout, and offers an inflate shortcut.
 */
package app.lib.common.award.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.lib.common.award.R;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

// Binding of layout award_dialog: the gold reward dialog
public class AwardDialogBinding extends StaticLayoutBinding {

    public final FrameLayout container;
    public final MySelfGoldView goldView;
    public final ImageView closeView;
    public final TextView rewardCountView;
    public final TextView rewardValueView;
    public final TextView confirmButton;
    public final FrameLayout overlayContainer;
    public final TextView countdownText;
    public final View countdownContainer;

    public AwardDialogBinding(View root) {
        super(null, root, 0);
        // The root doubles as container; a root of another type throws ClassCastException here,
        // before any lookup.
        container = (FrameLayout) root;
        // Each lookup returns null for an id the layout lacks, and the field then stays null.
        goldView = root.findViewById(R.id.gold_view);
        closeView = root.findViewById(R.id.close_view);
        rewardCountView = root.findViewById(R.id.reward_count_view);
        rewardValueView = root.findViewById(R.id.reward_value_view);
        confirmButton = root.findViewById(R.id.confirm_button);
        overlayContainer = root.findViewById(R.id.overlay_container);
        countdownText = root.findViewById(R.id.countdown_text);
        countdownContainer = root.findViewById(R.id.countdown_container);
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, inflate returns the parent, so the FrameLayout cast and every
        // lookup apply to the parent instead.
        return new AwardDialogBinding(inflater.inflate(R.layout.award_dialog, root, attachToRoot));
    }
}
