/*
 * Base for one suspendable unit of work; subclasses implement step.
 */
package app.core.base.kit.helper.step

/**
 * 场景动画流程中的一步
 */
abstract class Step {
    abstract suspend fun step()
}
