// Stand-in for androidx.media2 (not served here): a player that holds its item and plays nothing.
package androidx.media2.player;

import android.content.Context;

import androidx.media2.common.UriMediaItem;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class MediaPlayer {
    private UriMediaItem item;
    private boolean playing;

    public MediaPlayer(Context context) {
    }

    public ListenableFuture<Boolean> setMediaItem(UriMediaItem item) {
        this.item = item;
        return Futures.immediateFuture(true);
    }

    public ListenableFuture<Boolean> prepare() {
        return Futures.immediateFuture(item != null);
    }

    /**
     * Only sets a flag; androidx.media2's play starts playback, and its future gives a
     * PlayerResult, not a Boolean.
     */
    public ListenableFuture<Boolean> play() {
        playing = true;
        return Futures.immediateFuture(true);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void close() {
        playing = false;
        item = null;
    }
}
