/*
 * Takes the user's yes/no answer for a removal that needed confirmation. A yes restarts that
 * removal and a no reports it as not done.
 */
package gallery.remove.flow

import app.log3.AppLog

class RemoveConfirmListener(private val statusHandler: OpenFileFragment) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        AppLog.error(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 223),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 174) +
                statusHandler.task.item.startTime +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 21) + confirm
        )
        if (confirm) {
            // Runs startRemove again with the same task and result callback, so the confirmed
            // removal goes back through the normal status handling.
            statusHandler.queue.startRemove(
                statusHandler.context,
                statusHandler.task,
                statusHandler.callback
            )
        } else {
            // A refusal goes to the same callback that ends every task, so the queue still moves
            // on to the next one.
            statusHandler.callback.accept(false)
        }
    }
}
