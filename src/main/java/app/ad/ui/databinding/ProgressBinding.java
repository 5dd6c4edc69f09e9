/*
 * Base binding for the progress layout. Subclasses pass in the views found in the inflated tree,
 * and only the progress bar is kept as a field; the text and image views are accepted but not
 * stored.
 */
package app.ad.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 进度条组件布局对应的 DataBinding 封装。
 */
public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount, TextView infoText, ImageView logoView, TextView loadingText, ProgressBar progressBar, TextView checkText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

}
