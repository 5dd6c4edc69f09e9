package app.news.feature.lockscreen.databinding;

import android.view.View;
import android.widget.TextView;

import app.news.feature.lockscreen.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_fragment_container: the error text over the frame that takes the news page
public class NewsFragmentBinding extends StaticLayoutBinding {
    public final TextView errorTextView;

    public NewsFragmentBinding(View root) {
        super(null, root, 0);
        errorTextView = root.findViewById(R.id.errorTextView);
    }
}
