package app.module.common.lib.anim.driver

import app.animation.lifecycle.LifecycleBoundController

/** The lifecycle-bound animator under the name the gold view uses. */
typealias AnimDriver = LifecycleBoundController
