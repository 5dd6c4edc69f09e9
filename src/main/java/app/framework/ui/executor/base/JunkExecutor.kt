package app.framework.ui.executor.base

/**
 * 执行器基类
 */
open class JunkExecutor
