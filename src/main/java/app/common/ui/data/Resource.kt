/*
 * Load-state wrapper: Success requires data, while Loading and Error allow null.
 */
package app.common.ui.data

/**
 * 一份数据的加载状态：成功、加载中或出错，各带数据
 */
sealed class Resource<out T>(val data: T?) {

    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T>(data: T?) : Resource<T>(data)

    class Error<T>(val message: String, data: T?) : Resource<T>(data)

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    /**
     * JvmName avoids a JVM clash with the isSuccess() function.
     */
    @get:JvmName("successState")
    val isSuccess: Boolean
        get() = this is Success
}
