/*
 * Chooses which SettingsLauncher implementation to build from the checks on Vivero, and hands out
 * one lazily created shared factory through the companion's holder.
 */
package app.scenes.cache

import app.rom.permission.setting.Vivero
import device.settings.launcher.DefaultSettingsLauncher
import device.settings.launcher.SettingsLauncher
import app.permission.autostart.PrimarySettingsLauncher
import app.permission.autostart.SecondarySettingsLauncher
import app.permission.autostart.VendorAutoStartSettings
import app.permission.autostart.VendorSettingsLauncher
import app.util.codec.text.keys.KeyDecoder

class ImplFactory private constructor() {

    /**
     * The checks run top to bottom and the first true one wins, so order sets priority when
     * several hold; DefaultSettingsLauncher is the fallback, and each call builds a new launcher.
     */
    fun createSettingsLauncher(): SettingsLauncher = when {
        Vivero.usesAutoStartSettings() -> VendorAutoStartSettings()
        Vivero.usesSecondaryLauncher()  -> SecondarySettingsLauncher()
        Vivero.usesPrimaryLauncher() -> PrimarySettingsLauncher()
        Vivero.usesVendorLauncher()   -> VendorSettingsLauncher()
        else -> DefaultSettingsLauncher()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of holder still create
         * only one factory.
         */
        private val lazyInstance: Lazy<ImplFactory> = lazy { ImplFactory() }

        private val key = KeyDecoder.decode(byteArrayOf(), 109)

        val holder get()= lazyInstance.value
    }
}
