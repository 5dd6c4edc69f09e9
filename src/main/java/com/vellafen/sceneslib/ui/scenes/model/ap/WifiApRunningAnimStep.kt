/*
 * Extension that runs the receiver Step's step() as a suspending call.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import app.core.base.kit.helper.step.Step

suspend fun Step.runningAnimStep(){
    step()
}
