package app.cleanup

/** Work in flight: each [Entry] stays in [pending] until its work ends (see ListenerRemover). */
class AdLoaderApi {
    class Entry

    val pending = mutableListOf<Entry>()
}
