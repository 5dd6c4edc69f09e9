package app.onlineconfig

import androidx.lifecycle.MutableLiveData
import app.module.core.session.impl.model.Session

/**
 * 在线配置的持有者：保存最近一次拿到的配置，记下每次刷新的时间；[update] 是刷新入口
 */
object SessionManager {

    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this

    val store = SessionStore()

    /** 每次保存新配置时的时间 */
    val refreshTimes = MutableLiveData<Long>()

    /** 取配置的那一步，由网络部分设置 */
    @JvmField
    var fetcher: ((Boolean) -> Unit)? = null

    @Volatile
    var isStarted = false

    fun session(): Session? = store.latest()?.value

    /** 当前配置中 [key] 的值；没有时为空串 */
    @JvmStatic
    fun getSetting(key: String): String = session()?.values?.get(key) ?: ""

    /** 开始（或强制）刷新在线配置 */
    fun update(force: Boolean) {
        isStarted = true
        fetcher?.invoke(force)
    }

    /** 刷新拿到新配置时调用：保存并通知 */
    fun refresh(session: Session) {
        store.put(session)
        refreshTimes.postValue(System.currentTimeMillis())
    }

    class Entry(@JvmField val value: Session, @JvmField val time: Long)

    class SessionStore {
        @Volatile
        private var last: Entry? = null

        fun latest(): Entry? = last

        fun put(session: Session) {
            last = Entry(session, System.currentTimeMillis())
        }
    }
}
