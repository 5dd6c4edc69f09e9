package app.permission.autostart

import device.settings.launcher.DefaultSettingsLauncher

/** Settings launcher of a vendor ROM whose own settings pages no file names: it opens the system's pages. */
class PrimarySettingsLauncher : DefaultSettingsLauncher()
