package app.main.ui.news.util

/** Helper of the news tabs' views; [app.news.multi.ui.TabsObserver] builds each tab's text view in place. */
object TabViewHelper
