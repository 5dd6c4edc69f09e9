/*
 * label mirrors name, and state and revision both mirror status, which starts at 1.
 */
package app.cache.model

/**
 * 场景任务列表中的一步：名称、要执行的挂起动作和执行状态（2 执行中，3 执行完成）。
 */
class NamedAction(
    val name: String,
    val callback: suspend () -> Any?,
) {
    var status: Int = 1

    val label: String get() = name

    val state: Int get() = status

    val revision: Int get() = status
}
