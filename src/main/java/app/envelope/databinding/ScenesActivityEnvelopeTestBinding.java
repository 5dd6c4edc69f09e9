/*
 * Holds the content FrameLayout of the envelope test screen, found once by id. The binding sets
 * nothing on it, so callers add content directly.
 */
package app.envelope.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_activity_envelope_test
public class ScenesActivityEnvelopeTestBinding extends StaticLayoutBinding {

    public final FrameLayout flContentContainer;

    public ScenesActivityEnvelopeTestBinding(View root) {
        super(null, root, 0);
        flContentContainer = root.findViewById(R.id.fl_content_container);
    }
}
