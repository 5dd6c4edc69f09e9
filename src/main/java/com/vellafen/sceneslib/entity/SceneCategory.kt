package com.vellafen.sceneslib.entity

/**
 * Category of a scene (SceneDescriptor.category).
 */
enum class SceneCategory {
    ALL,
    CLEANER,
}
