/*
 * Forwards its reads to AppSession. Several members are other names for the same result, such as
 * instance and getInstance, or session, getSession and currentBundle.
 */
package app.onlineconfig

/**
 * 在线配置的入口：调用方经它读 [AppSession] 持有的配置，[update] 是刷新入口
 */
object SessionManager {

    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this

    val store = SessionStore()

    /** 每次刷新（拿到配置或失败）的时间 */
    val refreshTimes get() = AppSession.refreshTimes

    val latestRefreshTime get() = AppSession.refreshTimes

    val baseUrl: String get() = AppSession.baseUrl

    @Volatile
    var isStarted = false

    /** 当前有效的配置；还没有时为 null */
    fun session(): ConfigBundle? = AppSession.getSession().takeIf { it.isValid() }

    fun getSession(): ConfigBundle? = session()

    fun currentBundle(): ConfigBundle? = session()

    /**
     * JvmName renames the getter because its default JVM name, getSession, would clash with the
     * getSession() function.
     */
    val session: ConfigBundle?
        @JvmName("currentSession") get() = session()

    val sessionMap: Map<String, String>? get() = AppSession.getSessionMap()

    /** 当前配置中 [key] 的值；没有时为空串 */
    @JvmStatic
    fun getSetting(key: String): String = AppSession.getSetting(key)

    fun getString(key: String): String = AppSession.getSetting(key)

    /** 开始（或强制）刷新在线配置 */
    fun update(force: Boolean) {
        isStarted = true
        AppSession.update(force)
    }

    class Entry(@JvmField val value: ConfigBundle, @JvmField val time: Long)

    class SessionStore {
        /**
         * Null when there is no valid session; the time falls back to 0 when refreshTimes has no
         * current value.
         */
        fun latest(): Entry? = session()?.let { Entry(it, AppSession.refreshTimes.current() ?: 0L) }
    }
}
