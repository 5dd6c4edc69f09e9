package app.ads.settings

import app.ads.core.data.settings.SettingsModel
import app.core.config.options.AdRequestOptions

/** The settings of an ad screen, from its request's options. */
class AdSettings(val options: AdRequestOptions) : SettingsModel()
