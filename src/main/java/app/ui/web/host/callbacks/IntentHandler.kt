/*
 * Checks and handles a possibly null Intent with a Context, each returning an integer.
 */
package app.ui.web.host.callbacks

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun checkIntent(context: Context, intent: Intent?): Int

    fun handleIntent(context: Context, intent: Intent?): Int
}
