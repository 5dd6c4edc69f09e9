/*
 * Shows a cancelable dialog for a failure to open tools, with a layout button that closes it.
 */
package app.scenes.tools.viewmodel.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.scenes.R

fun showFailure(context: Context) {
    val view = View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
    val button: Button = view.findViewById<View>(R.id.button) as Button
    val builder = AlertDialog.Builder(context)
    builder.setView(view)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    // The listener is set after create(), so the lambda can capture the dialog; cancel() also runs
    // any cancel listener.
    button.setOnClickListener { dialog.cancel() }
}
