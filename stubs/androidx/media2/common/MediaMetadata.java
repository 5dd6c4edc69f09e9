// Stand-in for androidx.media2 (not served here): a media item's metadata, only the members the app calls.
package androidx.media2.common;

import java.util.HashMap;
import java.util.Map;

public final class MediaMetadata {
    public static final String METADATA_KEY_TITLE = "android.media.metadata.TITLE";

    private final Map<String, CharSequence> texts;

    MediaMetadata(Map<String, CharSequence> texts) {
        this.texts = texts;
    }

    public CharSequence getText(String key) {
        return texts.get(key);
    }

    public static final class Builder {
        private final Map<String, CharSequence> texts = new HashMap<>();

        public Builder putText(String key, CharSequence value) {
            texts.put(key, value);
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(texts);
        }
    }
}
