/*
 * Lists the kinds of event report; NORMAL is its one constant.
 */
package app.analytics.event

/**
 * 事件上报的类型
 */
enum class ReportType {
    NORMAL
}
