/*
 * Thin wrappers over LogHelper; logError and logE do the same, and log and logMessage both call
 * LogHelper.log.
 */
package app.log

fun log(helper: LogHelper, message: String, detail: String) = helper.log(message, detail)

fun LogHelper.logInfo(message: String, detail: String) = info(message, detail)

fun LogHelper.logError(message: String, detail: String) = error(message, detail)

fun LogHelper.logE(message: String, detail: String) = error(message, detail)

fun LogHelper.logMessage(message: String, detail: String) = log(message, detail)
