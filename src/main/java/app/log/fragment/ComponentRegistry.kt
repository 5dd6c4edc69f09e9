/*
 * Holds app-wide UI settings and a map of view callbacks keyed by id, reached through one lazily
 * created instance. The active target comes from the listeners live data, or else from the
 * session's message config. Both flag and persistEnabled read autoSave.
 */
package app.log.fragment

import app.view.state.TargetSpec
import app.view.state.ViewCallbacks
import app.media.track.KeyValuePair
import androidx.collection.ArrayMap
import lib.core.shared.state.ProgressState
import androidx.lifecycle.MutableLiveData

class ComponentRegistry {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    val listeners: MutableLiveData<KeyValuePair<TargetSpec>>
    @JvmField
    var autoSave: Boolean
    @JvmField
    var saveInterval: Long
    @JvmField
    var level: Int
    @JvmField
    var maxRetries: Int
    @JvmField
    var handlers: MutableMap<String, ViewCallbacks>
    // The web pages' text zoom setting (payload: zoom level)
    val textZoom = MutableLiveData<KeyValuePair<Int>>()

    init {
        listeners = MutableLiveData<KeyValuePair<TargetSpec>>()
        val progress = ProgressState.getInstance().progress
        autoSave = true
        // Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
        saveInterval = 3 * 60 * 1000L
        level = 1
        maxRetries = 3
        handlers = ArrayMap()
    }

    val activeListener: TargetSpec?
        get() {
            // Only when listeners holds no value does it build a pair from the session's message
            // config. With no session or config, the result is null.
            val pair = listeners.value ?: app.onlineconfig.SessionManager.session()?.messageConfig?.let { KeyValuePair(0, null, TargetSpec(it)) }
            return pair?.target
        }

    fun register(uuid: String, action: ViewCallbacks)
            : ComponentRegistry {
        // A repeated uuid replaces the earlier callback. Returning this lets calls be chained.
        handlers[uuid] = action
        return this
    }

    fun lookup(uuid: String): ViewCallbacks? {
        return handlers[uuid]
    }

    fun activeListener(): TargetSpec? = activeListener

    fun getCallbacks(uuid: String): ViewCallbacks? = lookup(uuid)

    val flag: Boolean get() = autoSave

    val persistEnabled: Boolean get() = autoSave

    val extraTypeEnabled: Boolean get() = enabled

    val appContext: android.content.Context get() = app.storage.util.ContextAccessor.context

    /**
     * Gives an empty string when there is no active target or its footer is null.
     */
    val cpuAppId: String get() = activeListener?.footer ?: ""

    companion object {
        val instance: ComponentRegistry by lazy { ComponentRegistry() }

        @JvmName("obtain")
        fun getInstance(): ComponentRegistry = instance

        fun registry(): ComponentRegistry = instance
    }
}
