package app.common.ui.data

import androidx.lifecycle.MutableLiveData

/**
 * 装着 [Resource] 的 LiveData
 */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
