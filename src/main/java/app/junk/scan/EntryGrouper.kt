/*
 * Groups listings into an insertion-ordered map keyed by a normalized name. Each group starts with
 * a header Listing built from that name and its cache path. Every queried package that has no
 * entries then gets a group holding only a header, labelled with the installed app's label from
 * PackageManager. nameOrEmpty supplies the key both for grouping and for the self-match check.
 */
package app.junk.scan

import android.content.pm.PackageManager
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.model.profile.Listing
import app.model.store.local.util.ListingUtil
import app.storage.util.FileCacheUtils
import app.base.di.AppComponentHolder
import app.secure.strings.codec.impl.StringDecoder

object EntryGrouper {

    private val running = AtomicBoolean(true)
    private val busy = AtomicBoolean(false)
    private val contextTag = StringDecoder.decode(byteArrayOf(), 124)

    /**
     * Null, empty, or a name equal to one fixed decoded string all map to "", so those entries
     * share a single group.
     */
    fun nameOrEmpty(entry: Listing): String {
        val raw = entry.name
        return if (raw.isNullOrEmpty() || raw == StringDecoder.decode(byteArrayOf(), 140)) {
            ""
        } else {
            raw
        }
    }

    fun groupByName(
        query: List<String>,
        tracks: List<Listing>
    ): Map<String, List<Listing>> {
        // Groups keep the order in which each name first appears, and missing packages are
        // appended after them.
        val grouped = LinkedHashMap<String, MutableList<Listing>>()

        for (entry in tracks) {
            val name = nameOrEmpty(entry)

            // Each group starts with a header entry for its name
            val bucket = grouped.getOrPut(name) {
                // Built only on the first entry for a name, so the header takes its label from
                // that entry alone.
                listOf(
                    Listing(
                        0L,
                        name,
                        entry.label,
                        1,
                        0,
                        StringDecoder.decode(byteArrayOf(), 201),
                        FileCacheUtils.buildCachePath(name),
                        "",
                        1
                    )
                ).toMutableList()
            }

            // Filter out itself
            if (ListingUtil.extractArtist(entry)?.equals(
                    FileCacheUtils.buildCachePath(nameOrEmpty(entry)),
                    ignoreCase = true
                ) != true
            ) {
                // An entry is dropped when its extracted artist equals the group's cache path,
                // ignoring case. A null artist fails the "== true" test, so the entry is kept.
                bucket.add(entry)
            }
        }

        // Packages without any entry still get a group, labelled with the app name
        for (pack in query) {
            // Package names are checked against the name keys, so a package already present as a
            // name keeps its existing group untouched.
            if (pack !in grouped) {
                val context = AppComponentHolder.baseAppComponent.context
                val label: CharSequence = try {
                    val packageInfo = context.packageManager.getPackageInfo(pack, 0)
                    packageInfo.applicationInfo.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
                grouped[pack] = listOf(
                    Listing(
                        0L,
                        pack,
                        label.toString(),
                        1,
                        0,
                        StringDecoder.decode(byteArrayOf(), 230),
                        FileCacheUtils.buildCachePath(pack),
                        "",
                        1
                    )
                ).toMutableList()
            }
        }

        // The mutable lists are returned behind the read-only Map type.
        return grouped
    }


}
