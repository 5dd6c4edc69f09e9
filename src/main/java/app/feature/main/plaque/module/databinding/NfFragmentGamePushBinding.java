/*
 * Wraps the inflated page layout without looking up any child view or observing fields, so it only
 * holds the root.
 */
package app.feature.main.plaque.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.qiandroiddk.rufctssonar.R;

import app.ui.binding.layout.StaticLayoutBinding;

/**
 * 布局 nf_fragment_game_push 的绑定：插屏流程页的空白底
 */
public class NfFragmentGamePushBinding extends StaticLayoutBinding {

    public NfFragmentGamePushBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static NfFragmentGamePushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent, which then becomes this
        // binding's root.
        return new NfFragmentGamePushBinding(null, inflater.inflate(R.layout.nf_fragment_game_push, parent, attachToParent));
    }
}
