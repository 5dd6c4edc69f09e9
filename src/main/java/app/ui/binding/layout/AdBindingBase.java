/*
 * Abstract data-binding base that keeps the views of an ad layout as public final fields. They are
 * filled once from the views a subclass constructor such as AdLayoutBinding has mapped. The
 * subclass decides which mapped slot goes to which parameter, and the base only stores them.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vellafen.admodule.ui.CompatRecycledImageView;
import com.tz.gg.zz.popup.view.IconImageView;

public abstract class AdBindingBase extends ViewDataBinding {
    

    // iconView is accepted but not kept
    public AdBindingBase(Object bindingComponent, View root, int localFieldCount, TextView adButton, FrameLayout adLayout, TextView descText, IconImageView iconView, ShapeableImageView iconImage, CompatRecycledImageView logoImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.adButton = adButton;
        this.adLayout = adLayout;
        this.descText = descText;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }
     /**
      * Final, so each binding stays tied to the one view tree it was built from and cannot be
      * pointed at other views later.
      */
     public final TextView adButton;
     public final FrameLayout adLayout;
     public final TextView descText;
     public final ShapeableImageView iconImage;
     public final CompatRecycledImageView logoImage;
     public final TextView titleText;

     public static final int DEFAULT_FLAG = 0;
 

}
