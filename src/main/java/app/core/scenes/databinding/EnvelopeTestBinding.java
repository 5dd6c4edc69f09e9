/*
 * Binds the envelope test screen by looking up its views by id once, in the constructor, and
 * grouping the title, toolbar and hint views into small holder objects. Every holder searches the
 * same root as the top-level fields, so a repeated id resolves to its first match anywhere in the
 * layout. No binding component and no observed fields are passed to StaticLayoutBinding.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_envelope_test
public class EnvelopeTestBinding extends StaticLayoutBinding {

    public static class TopViews {
        public final TextView tvTitle;
        public final TextView tvSub;

        TopViews(View root) {
            tvTitle = root.findViewById(R.id.tv_title);
            tvSub = root.findViewById(R.id.tv_sub);
        }
    }

    public static class ToolbarViews {
        public final View divider;
        public final Toolbar toolbar;

        ToolbarViews(View root) {
            divider = root.findViewById(R.id.divider);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class HintViews {
        public final View root;
        public final TextView hintText;

        HintViews(View root) {
            this.root = root.findViewById(R.id.hint);
            // The parameter root shadows the field here, so hintText is searched in the whole
            // layout, not only inside the hint view.
            hintText = root.findViewById(R.id.hint_text);
        }
    }

    public final ImageView ivEnvelope;
    public final TextView tvProgress;
    public final TextView tvTip;
    public final RecyclerView rvList;
    public final TopViews layoutTop;
    public final ToolbarViews toolbarLayout;
    public final HintViews hint;

    public EnvelopeTestBinding(View root) {
        super(null, root, 0);
        ivEnvelope = root.findViewById(R.id.iv_envelope);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvTip = root.findViewById(R.id.tv_tip);
        rvList = root.findViewById(R.id.rv_list);
        layoutTop = new TopViews(root);
        toolbarLayout = new ToolbarViews(root);
        hint = new HintViews(root);
    }
}
