package com.vellafen.sceneslib.entity

/** Kind of landing page a scene ends on; the scene base picks its header and content by this. */
enum class ScenesLandingStyle {
    DEFAULT,
    CLEAN,
    SPEED,
    NEWS
}
