/*
 * Subclasses fix these values; a QuotaManager holds one as its settings.
 */
package ads.dialog.host

/** 一组计数的设置：名字、时间窗内的上限与时间窗（毫秒） */
abstract class DefaultQuotaSettings {
    abstract fun getLimit(): Int
    abstract fun getName(): String
    abstract fun getWindowMillis(): Long
}
