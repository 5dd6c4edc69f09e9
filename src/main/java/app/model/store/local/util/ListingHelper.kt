/*
 * Picks a display line for a Listing, preferring the author and falling back to the description.
 */
package app.model.store.local.util

import app.core.text.secure.strings.SecureStrings
import app.model.profile.Listing

object ListingHelper {

    init {
        SecureStrings.decode(byteArrayOf(), 246)
    }

    @JvmStatic
    fun authorOrDescription(o: Listing): String? {
        // A null or empty author returns description as is, even when it is null.
        return if (o.author.isNullOrEmpty()) o.description else o.author
    }

}
