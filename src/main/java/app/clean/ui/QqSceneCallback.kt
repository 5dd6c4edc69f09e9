package app.clean.ui

/** The QQ clean scene's action: deletes the files the page collected (scan 4). */
typealias QqSceneCallback = ReportExitAction
