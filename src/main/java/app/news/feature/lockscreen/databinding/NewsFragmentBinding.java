package app.news.feature.lockscreen.databinding;

import android.view.View;
import android.widget.TextView;

import app.news.feature.lockscreen.R;
import app.client.ui.feed.binding.Binding;

// Binding of layout news_fragment_container: the error text over the frame that takes the news page
public class NewsFragmentBinding extends Binding {
    public final TextView errorTextView;

    public NewsFragmentBinding(View root) {
        super(root, root.findViewById(R.id.errorTextView));
        errorTextView = (TextView) tag;
    }
}
