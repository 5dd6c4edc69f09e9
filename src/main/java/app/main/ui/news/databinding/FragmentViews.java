/*
 * Finds the article page's views once, in the constructor, and also groups two of them into small
 * holder classes so code can reach them as toolbar.container and loadingLayout.loadingView;
 * inflate builds the whole binding from a LayoutInflater.
 */
package app.main.ui.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

/**
 * Binding of layout news_activity_nd: the article web page (title bar, progress, loading view, banner container).
 */
public class FragmentViews extends StaticLayoutBinding {

    /** The included reload bar. */
    public static final class ToolbarViews {
        public final View container;

        ToolbarViews(View container) {
            this.container = container;
        }
    }

    /** The included loading layout. */
    public static final class LoadingViews {
        public final View loadingView;

        LoadingViews(View loadingView) {
            this.loadingView = loadingView;
        }
    }

    public final WebView webView;
    public final TextView titleView;
    public final View backButton;
    public final View closeButton;
    public final ProgressBar progressBar;
    public final ViewGroup container;
    public final View loadingView;
    public final ToolbarViews toolbar;
    public final LoadingViews loadingLayout;

    public FragmentViews(View root) {
        super(null, root, 0);
        webView = root.findViewById(R.id.webView);
        titleView = root.findViewById(R.id.titleView);
        backButton = root.findViewById(R.id.backButton);
        closeButton = root.findViewById(R.id.closeButton);
        progressBar = root.findViewById(R.id.progressBar);
        container = root.findViewById(R.id.container);
        loadingView = root.findViewById(R.id.loadingView);
        // The reload bar is wrapped as one whole view; none of its children are looked up here.
        toolbar = new ToolbarViews(root.findViewById(R.id.reloadBar));
        // Reuses the loadingView field, so loadingView and loadingLayout.loadingView are the same
        // view, and this line must stay after that field is set.
        loadingLayout = new LoadingViews(loadingView);
    }

    public static FragmentViews inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // a caller adds the view to a container.
        return new FragmentViews(inflater.inflate(R.layout.news_activity_nd, null, false));
    }
}
