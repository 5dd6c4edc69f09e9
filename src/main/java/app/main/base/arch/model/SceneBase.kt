package app.main.base.arch.model

import app.main.base.arch.data.SceneComponent
import app.ui.base.binding.BaseViewModel

/** View model built on a [SceneComponent]. */
abstract class SceneBase(open val component: SceneComponent) : BaseViewModel()
