/*
 * An abstract base holding a close-ad ConstraintLayout and an ad FrameLayout, both found by id
 * when constructed. Either is null if the layout lacks that id.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import net.qiandroiddk.rufctssonar.R;

public abstract class UnlockAdBinding extends StaticLayoutBinding {

    public final ConstraintLayout clCloseAd;
    public final FrameLayout flAdContaner;

    protected UnlockAdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        clCloseAd = root.findViewById(R.id.cl_close_ad);
        flAdContaner = root.findViewById(R.id.fl_ad_contaner);
    }

    /**
     * DataBindingUtil decides the concrete class from the binding mapper's entry for
     * ul__layout_unlock_temp1. The result is then cast to UnlockAdBinding, and a
     * ClassCastException follows if that class does not extend it.
     */
    public static UnlockAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ul__layout_unlock_temp1, root, attachToRoot);
    }
}
