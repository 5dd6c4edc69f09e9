package app.sync.task.base

import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO00ooOo
import app.media.track.ActionDecorator

abstract class SyncTask {
    abstract fun check(decorator: ActionDecorator): Boolean

    abstract fun execute(consumer: oO00ooOo<ActionDecorator>): Boolean
}
