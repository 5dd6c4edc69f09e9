package app.core.base.data.model.state

import androidx.lifecycle.MutableLiveData

/** A loaded value or the error that stopped it, with what was there before. */
sealed class Resource<T>(val data: T?) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(val message: String, data: T?) : Resource<T>(data)

    fun isError(): Boolean = this is Error
}

/** Live state of a [Resource]. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
