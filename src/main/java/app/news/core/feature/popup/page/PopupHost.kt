package app.news.core.feature.popup.page

/** What a popup page asks of the screen that shows it. */
interface PopupHost {
    /** Reports a step of the page as an event. */
    fun track(event: String)

    /** Opens the page at [route]. */
    fun navigate(route: String)
}
