package app.search.viewmodel

import androidx.arch.core.util.Function
import app.common.ui.data.Resource

class HotwordsMapper : Function<Resource<List<Hotword>>?, Resource<Hotword>> {

    override fun apply(source: Resource<List<Hotword>>?): Resource<Hotword> {
        return when {
            source == null -> Resource.Error("", Hotword())

            source.isSuccess() && !source.data.isNullOrEmpty() ->
                Resource.Success(oOOo0OO0.ooOoO0o0.oO00ooOo.ooOO0O0(source.data!!))

            source.isLoading() -> Resource.Loading(Hotword())

            else -> Resource.Error("", Hotword())
        }
    }
}
