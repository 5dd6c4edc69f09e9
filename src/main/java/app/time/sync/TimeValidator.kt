package app.time.sync

interface TimeValidator {
    fun isValid(timeMs: Long): Boolean
}
