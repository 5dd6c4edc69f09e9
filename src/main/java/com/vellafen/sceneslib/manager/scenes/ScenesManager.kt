/*
 * Process-wide registry of scenes by type, plus a mode and display flags. The single instance is
 * made lazily on first access through instance or getInstance. Every lookup method reads the same
 * map, and the display switches read isEnabled or isMultiLanding, except speed and clean, which
 * always return true.
 */
package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import scene.base.SceneGuide

/** Registry of the scenes: each scene under its type, opened by type; plus the display switches the scenes read. */
class ScenesManager private constructor() {

    companion object {
        val instance: ScenesManager
            /**
             * JvmName keeps this getter from clashing with getInstance on the Java side.
             */
            @JvmName("instanceValue") get() = holder

        private val holder by lazy { ScenesManager() }

        @JvmStatic
        fun getInstance(): ScenesManager = instance
    }

    enum class ScenesMode { NORMAL, REVIEW }

    /**
     * Insertion-ordered; registering a type again replaces its scene but keeps its place.
     */
    private val scenes = LinkedHashMap<Int, SceneGuide>()

    var scenesMode = ScenesMode.NORMAL

    /** Fixed texts instead of measured numbers (review copy). */
    @get:JvmName("isEnabledValue")
    var isEnabled: Boolean = false

    var isNotSensitive: Boolean = false

    var isMultiLanding: Boolean = false

    fun isEnabled(): Boolean = isEnabled
    fun isAlternateCopyEnabled(): Boolean = isEnabled
    fun isPlainSummaryEnabled(): Boolean = isEnabled
    fun isSimpleMode(): Boolean = isEnabled
    fun isFixedTextMode(): Boolean = isEnabled
    fun isCompactMode(): Boolean = isMultiLanding
    fun isCustomLanding(): Boolean = isMultiLanding
    fun preferCleanHeader(): Boolean = isMultiLanding
    fun isSpeedEnabled(): Boolean = true
    fun isCleanEnabled(): Boolean = true

    fun addScene(scene: SceneGuide) {
        // Keyed by the scene's descriptor type; registerScene lets the caller choose the key.
        scenes[scene.descriptor.type] = scene
    }

    fun registerScene(type: Int, scene: SceneGuide) {
        scenes[type] = scene
    }

    /**
     * The live map, typed read-only, so later registrations show through.
     */
    fun getScenes(): Map<Int, SceneGuide> = scenes

    fun sceneMap(): Map<Int, SceneGuide> = scenes

    fun getScenes(type: Int): SceneGuide? = scenes[type]

    fun getScene(type: Int): SceneGuide? = scenes[type]

    fun findScene(type: Int): SceneGuide? = scenes[type]
    fun get(type: Int): SceneGuide? = scenes[type]

    fun findSceneById(type: Int): SceneGuide? = scenes[type]

    /**
     * False when no scene is registered for the type, otherwise the result of launch.
     */
    fun openScene(context: Context, type: Int): Boolean = scenes[type]?.launch(context) ?: false

    fun showScene(context: Context, type: Int): Boolean = openScene(context, type)
}
