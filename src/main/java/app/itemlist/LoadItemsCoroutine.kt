/*
 * Runs two FileDeleter scans through the ItemStore holder, one over UserAppCollector entries and
 * one over PackageCacheScanner entries. It then merges the tracks of every returned group into one
 * list for the view model.
 */
package app.itemlist

import app.junk.scan.FileDeleter
import app.junk.scan.options.FileDeleterOptions
import app.media.scan2.PackageCacheScanner
import app.media.scan2.UserAppCollector
import app.media.track.CountdownData
import app.media.track.MediaTrack
import app.scope.ItemStore

class LoadItemsCoroutine(val viewModel: JunkViewModel) {
    suspend operator fun invoke(): Boolean {
        val result: MutableList<MediaTrack> = ArrayList<MediaTrack>()
        // Both start as fresh CountdownData, so the merge below still has a value if a callback
        // never assigns one.
        var caches = CountdownData()
        var packages = CountdownData()

        val cacheOptions = FileDeleterOptions()
        cacheOptions.setFlags(1)
        cacheOptions.setEntries(arrayListOf(UserAppCollector()))
        cacheOptions.filter = null
        ItemStore.Companion.getHolder().runItem(FileDeleter(cacheOptions)) { obj: CountdownData -> caches = obj }

        val packageOptions = FileDeleterOptions()
        packageOptions.setFlags(16)
        packageOptions.setEntries(arrayListOf(PackageCacheScanner()))
        packageOptions.filter = null
        ItemStore.Companion.getHolder().runItem(FileDeleter(packageOptions)) { obj: CountdownData -> packages = obj }

        // Cache tracks go in before package tracks, so the list keeps that order. Null groups or
        // null track lists are skipped.
        if (caches.groups != null) {
            for (group in caches.groups!!) {
                val tracks = group.tracks
                if (tracks != null) {
                    result.addAll(tracks)
                }
            }
        }

        if (packages.groups != null) {
            for (group in packages.groups!!) {
                val tracks = group.tracks
                if (tracks != null) {
                    result.addAll(tracks)
                }
            }
        }

        viewModel.setItems(result)
        // Returns true on every path that reaches here, even when an empty list was passed to
        // setItems.
        return true
    }
}
