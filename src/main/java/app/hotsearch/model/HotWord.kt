/*
 * Gson model of one hot-search entry; keyword defaults to empty and can be set only inside the
 * class or by Gson.
 */
package app.hotsearch.model

import com.google.gson.annotations.SerializedName

class HotWord {

    @field:SerializedName("searches")
    private var searches: Long = 0

    @field:SerializedName("keyword")
    var keyword: String = ""
        private set

}
