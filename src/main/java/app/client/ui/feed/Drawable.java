package app.client.ui.feed;

// The feed container's ids: the frame that takes the feed page
public final class Drawable {
    public static final int container_layout = app.news.feature.lockscreen.R.id.pendingFragment;
}
