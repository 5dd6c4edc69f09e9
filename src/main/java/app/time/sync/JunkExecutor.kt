/*
 * Holds one atomic boolean flag, which starts as false.
 */
package app.time.sync

import java.util.concurrent.atomic.AtomicBoolean

class JunkExecutor {

    val guard = AtomicBoolean(false)
}
