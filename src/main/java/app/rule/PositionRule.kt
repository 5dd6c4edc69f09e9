package app.rule

object PositionRule {
    // Whole days since the given time in milliseconds
    fun check(position: Long?): Long = (System.currentTimeMillis() - (position ?: 0L)) / 86_400_000L
}
