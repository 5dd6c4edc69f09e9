package app.log.fragment

import app.view.state.TargetSpec
import app.view.state.ViewCallbacks
import app.media.track.KeyValuePair
import androidx.collection.ArrayMap as KeyValueMap
import lib.core.shared.state.ProgressState
import androidx.lifecycle.MutableLiveData as LiveValue

class ComponentRegistry {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    val listeners: LiveValue<KeyValuePair<TargetSpec>>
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

    init {
        listeners = LiveValue<KeyValuePair<TargetSpec>>()
        val progress = ProgressState.getInstance().progress
        autoSave = true
        saveInterval = 3 * 60 * 1000L
        level = 1
        maxRetries = 3
        handlers = KeyValueMap()
    }

    val activeListener: TargetSpec?
        get() {
            val pair = listeners.value
            return pair?.target
        }

    fun register(uuid: String, action: ViewCallbacks)
            : ComponentRegistry {
        handlers[uuid] = action
        return this
    }

    fun lookup(uuid: String): ViewCallbacks? {
        return handlers[uuid]
    }

    companion object {
        val instance: ComponentRegistry by lazy { ComponentRegistry() }
    }
}
