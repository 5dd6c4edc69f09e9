/*
 * Gson model of the hotspot payload; list is a read-only alias of topWords, null when "topwords"
 * is absent.
 */
package app.hotsearch.model

import com.google.gson.annotations.SerializedName

class HotWords {

    @field:SerializedName("topwords")
    var topWords: List<HotWord>? = null
        private set

    val list: List<HotWord>?
        get() = topWords

}
