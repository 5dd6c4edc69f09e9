package app.kits.tab.target.event

/**
 * <code>TargetEvent</code> 是所有与目标相关的事件的基类。
 */
sealed class TargetEvent(@JvmField val target: Any)
