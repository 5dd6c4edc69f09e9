/*
 * Holds the inputs for one ad request: context, ad unit id, request options and a preload flag.
 */
package app.ads.network

import android.content.Context
import app.core.config.options.AdRequestOptions

class AdRequestConfig constructor (
    val context: Context,
    val adUnitId: String,
    val options: AdRequestOptions,
    val preload: Boolean
) {
    /**
     * Returns the same context object, under a second name.
     */
    val activity: Context
        get() = context
}
