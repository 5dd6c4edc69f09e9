package app.host

/** An activity that hosts ad dialogs and can stop them from being dismissed while an ad shows. */
interface DialogHost {
    fun setDismissEnabled(enabled: Boolean)
}
