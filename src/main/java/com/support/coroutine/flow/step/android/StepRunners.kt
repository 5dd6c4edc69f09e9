package com.support.coroutine.flow.step.android

/** Steps of a page on its step runner (a task chain), as the plaque page adds them. */
typealias StepRunners = app.kits.coroutine.flow.step.runner.DrawableLookup
