package app.cleanup.menu.model

import app.model.store.remote.dto.UpdateInfo

data class MenuItem(
    var label: String = "",
    var selected: Boolean = false,
    var extra: UpdateInfo? = null,
    var enabled: Boolean = false
)
