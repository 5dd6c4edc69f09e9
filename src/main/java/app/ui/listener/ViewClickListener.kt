/*
 * Single-method click hook that gets the View and returns a Boolean.
 */
package app.ui.listener

import android.view.View

interface ViewClickListener {
    fun onClick(view: View): Boolean
}
