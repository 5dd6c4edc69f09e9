/*
 * Maps a resource of a hot-word list to a resource of its first hot word, for a single-entry
 * display.
 */
package app.search.viewmodel

import androidx.arch.core.util.Function
import app.common.ui.data.Resource
import app.search.viewmodel.QueryHolder as Hotword

class HotwordsMapper : Function<Resource<List<Hotword>>?, Resource<Hotword>> {

    override fun apply(source: Resource<List<Hotword>>?): Resource<Hotword> {
        return when {
            source == null -> Resource.Error("", Hotword())

            // A success with null or empty data falls to the else branch and becomes an Error.
            source.isSuccess() && !source.data.isNullOrEmpty() ->
                Resource.Success(source.data!!.first())

            source.isLoading() -> Resource.Loading(Hotword())

            else -> Resource.Error("", Hotword())
        }
    }
}
