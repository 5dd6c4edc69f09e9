package app.internal.support

/** The chain's last step: [LockScreenTask] on the current activity. */
class EventLogger(private val receiver: SyncReceiver) : Runnable {
    override fun run() = LockScreenTask(receiver).run()
}
