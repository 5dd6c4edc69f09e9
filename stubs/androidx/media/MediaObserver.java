// Stand-in (with the media2 stand-ins): closes a media2 player when its lifecycle owner is destroyed.
package androidx.media;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media2.player.MediaPlayer;

public class MediaObserver implements LifecycleObserver {
    private final MediaPlayer player;

    public MediaObserver(MediaPlayer player) {
        this.player = player;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        player.close();
    }
}
