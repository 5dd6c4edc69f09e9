package app.clean.tx.model

import androidx.lifecycle.MutableLiveData

/** Keeps the WeChat/QQ clean page's check state. */
class TxCleanRepository {
    val stateData = MutableLiveData<TxCleanState>()

    fun save(state: TxCleanState) {
        stateData.postValue(state)
    }
}
