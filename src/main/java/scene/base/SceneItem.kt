package scene.base

/** The scenes' view model and pages name a registered scene SceneItem: it is the [SceneGuide] that ScenesManager holds. */
typealias SceneItem = SceneGuide
