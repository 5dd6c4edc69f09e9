/*
 * Lets a StepRunner be called as a suspend function that runs its execute step.
 */
package app.ad.flow

import app.base.helper.StepRunner

class StepRunnerLambda(
    private val stepRunner: StepRunner,
) {
    suspend operator fun invoke() {
        stepRunner.execute()
    }
}
