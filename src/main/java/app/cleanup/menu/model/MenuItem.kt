package app.cleanup.menu.model

import app.model.store.remote.dto.UpdateInfo

data class MenuItem(
    var label: String = "",
    var selected: Boolean = false,
    var extra: UpdateInfo? = null,
    var enabled: Boolean = false
) {
    /** The request parameters, encrypted by DeviceReportUploader. */
    var encryptedParams: String = ""

    /** True until FetchDataInterceptor has fetched the label's data. */
    var pending: Boolean = true
}
