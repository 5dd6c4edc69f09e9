/*
 * Abstract data-binding base for a card layout with an action button, an icon and three text
 * views. A subclass constructor passes these in and they are kept as public final fields. Here the
 * root ConstraintLayout is a constructor argument and a base field, while the ad and category
 * bindings keep their root in the subclass.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    

    // the two card views are accepted but not kept
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleText, ImageView iconImage, CardView cardTop, CardView cardBottom, TextView subtitleText, TextView footerText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }
     /**
      * Assigned once in the constructor, so the binding always refers to the views it was created
      * with.
      */
     public final Button actionButton;
     public final TextView titleText;
     public final ImageView iconImage;
     public final TextView subtitleText;
     public final TextView footerText;
     public final ConstraintLayout rootLayout;

     public static final int DEFAULT_FLAG = 0;
 

}
