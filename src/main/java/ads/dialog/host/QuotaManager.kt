package ads.dialog.host

import app.base.log.LogFacade

/** 一组计数：它的设置、存取的键与日志 */
class QuotaManager(
    val settings: DefaultQuotaSettings,
    private val storage: StorageBase,
    private val logger: LogFacade.Logger
)
