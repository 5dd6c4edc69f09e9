/*
 * Contract for receiving one log record: priority, tag, message and error.
 */
package app.log

interface LogSink {
    fun log(priority: Int, tag: String, message: String, error: Throwable?)
}
