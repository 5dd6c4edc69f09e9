package app.phrase.model2

import app.award.model.TimeWindow
import app.award.model.TimedIndex

/** The idiom quiz's stored progress: today's answer counts and the question number. */
interface ProgressStorage {
    fun getProgress(): TimeWindow
    fun getSettings(): TimedIndex
    fun saveProgress(progress: TimeWindow, settings: TimedIndex)
    fun clear()
}
