/*
 * Base for one startup step; subclasses put the work in execute.
 */
package app.core.internal.common.task.scheduler

/**
 * 启动流程中的一步
 */
abstract class StartupTask {

    abstract fun execute()
}
