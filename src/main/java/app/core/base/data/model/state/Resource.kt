package app.core.base.data.model.state

import androidx.lifecycle.MutableLiveData
import base.ui.state.FeedResult

/** A loaded value or the error that stopped it, with what was there before. */
sealed class Resource<T>(override val data: T?) : FeedResult {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(val message: String, data: T?) : Resource<T>(data)
    class Loading<T>(data: T?) : Resource<T>(data)

    override fun isError(): Boolean = this is Error
    override fun isSuccess(): Boolean = this is Success
    override fun isLoading(): Boolean = this is Loading
}

/** Live state of a [Resource]. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
