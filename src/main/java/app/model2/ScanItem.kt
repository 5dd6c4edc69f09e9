package app.model2

/** A junk section row the user checks on the WeChat/QQ clean page (its label, files and size). */
typealias ScanItem = Config
