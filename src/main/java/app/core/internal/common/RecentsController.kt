package app.core.internal.common

/**
 * 最近任务列表的控制，由 [AppProxy] 持有
 */
class RecentsController
