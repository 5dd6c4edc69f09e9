/*
 * Contract for tasks that report results to a consumer and vet decorators.
 */
package app.sync.task.base

import io.reactivex.rxjava3.functions.Consumer
import app.media.track.ActionDecorator

abstract class SyncTask {
    abstract fun check(decorator: ActionDecorator): Boolean

    abstract fun execute(consumer: Consumer<ActionDecorator>): Boolean
}
