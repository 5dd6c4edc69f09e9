// Stand-in for the Vimedia core SDK's config holder (not available here; SdkInfoProvider names it CoreConfig): its MM
// settings, the ad config that ConfigManager fetches from the app's server (null until then), and its listeners.
package sdk.core.manager;

import app.common.data.store.kv.ConfigStore;
import base.kinetic.config.ConfigEvents;
import com.vimedia.core.kinetic.config.ADConfig;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkConfigManager {
    private static final SdkConfigManager manager = new SdkConfigManager();

    private final ConfigStore settings = new ConfigStore();
    private final List<ConfigEvents.Listener> cfgListeners = new CopyOnWriteArrayList<>();
    private volatile ADConfig adConfig;

    public static SdkConfigManager getInstance() {
        return manager;
    }

    public ConfigStore getSettings() {
        return settings;
    }

    public ConfigStore getMmConfig() {
        return settings;
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ADConfig config) {
        adConfig = config;
    }

    public List<ConfigEvents.Listener> getCfgListeners() {
        return cfgListeners;
    }

    /** The buy-channel result: the stand-in server holds no buy channel, so it is never told. */
    public void registerMultiChlListener(ResultListener listener) {
    }

    public interface ResultListener {
        void onSuccess(String key, String value);
    }
}
