package app.news.popup;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.launcher.data.AppEntry;

/** A popup page that lists the APK files it found and words their count on its card. */
public abstract class TabPreloader {
    public final AtomicReference<List<AppEntry>> items = new AtomicReference<>();

    public List<AppEntry> getItems() {
        return items.get();
    }

    public abstract Card settings();

    /** The page's card. */
    public interface Card {
        void show(CharSequence text);
    }
}
