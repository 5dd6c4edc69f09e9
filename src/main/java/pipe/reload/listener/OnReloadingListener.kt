package pipe.reload.listener

/** Told when the user taps the empty or the error view of a loading-state layout to load again. */
interface OnReloadingListener {
    fun onEmptyReload()

    fun onErrorReload()
}
