package app.cleanup.ui.model

/** A junk section row of the WeChat/QQ clean page: the classify row's label, files and check state. */
typealias SectionItem = app.model2.Config
