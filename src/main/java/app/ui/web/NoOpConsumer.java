/*
 * Result callback held as a single shared instance that casts each ad result and reads a static
 * field, with no other effect.
 */
package app.ui.web;

import ad.display.model.AdResult;
import app.media.track.ResultCallback;

public final class NoOpConsumer implements ResultCallback {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
        AdResult adResult = (AdResult) obj;
        int i = EventLogger.INITIAL;
    }
}
