/*
 * Base binding of the pop-up page layout. The constructor finds the ad container, ad mask, step
 * container and the skip and close buttons once in root, and keeps them as final fields.
 */
package com.tz.gg.zz.res.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.layout.StaticLayoutBinding;
import com.tz.gg.zz.res.R;

// Binding of layout nf_fragment_scenes: the pop-up page with its ad container, step page and buttons
public abstract class NfFragmentScenesBinding extends StaticLayoutBinding {

    public final FrameLayout adContainer;
    public final View adMask;
    public final FrameLayout fragmentContainer;
    public final View btnSkip;
    public final View btnClose;

    /**
     * Subclasses pass the binding component and the observed-field count straight to the base.
     */
    protected NfFragmentScenesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        adContainer = root.findViewById(R.id.ad_container);
        adMask = root.findViewById(R.id.ad_mask);
        fragmentContainer = root.findViewById(R.id.fragment_container);
        btnSkip = root.findViewById(R.id.btn_skip);
        btnClose = root.findViewById(R.id.btn_close);
    }
}
