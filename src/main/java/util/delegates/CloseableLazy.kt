package util.delegates

/**
 * 延迟创建的值
 */
fun <T> closeableLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
