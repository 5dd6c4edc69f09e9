package common.core.util.function

import java.util.function.Consumer

/**
 * 逐个接收值的回调
 */
interface ValueConsumer<T> : Consumer<T?>
