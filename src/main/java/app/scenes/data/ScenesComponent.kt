package app.scenes.data

import app.envelope.ads.AppManagerViewModel
import app.main.base.arch.data.SceneComponent

/** What the scenes bootstrap is built on: the home grid's data. */
class ScenesComponent(val homeData: AppManagerViewModel.HomeData) : SceneComponent
