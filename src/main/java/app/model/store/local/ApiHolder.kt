package app.model.store.local

import api.impl.core.setup.Bootstrap

object ApiHolder {

    init {
        Bootstrap.start()
    }

    @JvmField
    var monitor = MonitorState()
}
