package app.ui.host

/** A host page that shows a loading state while a dialog is prepared. */
interface DialogHost {
    fun setLoading(loading: Boolean)
}
