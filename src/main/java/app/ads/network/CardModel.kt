/*
 * Base card: subclasses supply hint, summary, label and actions, while the other text fields
 * default to empty and bind does nothing.
 */
package app.ads.network

abstract class CardModel(open var title: String) {
    open val subtitle: String = ""
    open val footer: String = ""
    open val badge: String = ""
    open val iconUrl: String = ""

    abstract val hint: CharSequence?
    abstract val summary: CharSequence?
    abstract val label: CharSequence?
    abstract val actions: List<ViewBinder>
    open fun bind(payload: Any?) {}
}
