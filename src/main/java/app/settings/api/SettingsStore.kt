/*
 * Declares how a Playlist is loaded from and saved to persistent settings.
 */
package app.settings.api

import app.mine.model.Playlist

interface SettingsStore {

    fun load(): Playlist?

    fun save(playlist: Playlist): Boolean
}
