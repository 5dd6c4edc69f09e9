package com.base.lib.android.arch.runner

/** The pop-up page's step runner is the task chain of the plaque page. */
typealias StepRunner = app.common.kit.core.base.chain.TaskChain
