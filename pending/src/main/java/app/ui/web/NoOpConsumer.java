package app.ui.web;

import ad.display.model.AdResult;
import app.main.data.result.AdStateTracker;

public final class NoOpConsumer implements AdStateTracker {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
        AdResult adResult = (AdResult) obj;
        int i = EventLogger.initMarker;
    }
}
