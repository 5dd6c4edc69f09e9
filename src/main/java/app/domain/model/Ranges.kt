package app.domain.model

/** The weighted ranges of the plan's draws. */
object Ranges {
    class WeightRange<T>
}
