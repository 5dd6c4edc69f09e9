package app.cleanup.albumguide

/** The picker list of an [InfoDialog]. */
@Suppress("PropertyName")
class ItemPickerScope(val `this$0`: InfoDialog)
