package app.ads.core.data.settings

/** The settings a screen is shown with. */
open class SettingsModel
