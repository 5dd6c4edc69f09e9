/*
 * Reports a View with its new showing flag and returns a Boolean.
 */
package app.ui.listener

import android.view.View

interface ViewStateListener {
    fun onViewStateChanged(view: View, showing: Boolean): Boolean
}
