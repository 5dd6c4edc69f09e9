package app.launcher.data

import app.cache.model.SceneGroup

/** A popup page's steps: the group's title, its intro and the actions run one after another. */
typealias ActionGroup = SceneGroup
