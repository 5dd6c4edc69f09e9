/*
 * Forwards WebView load progress, reported from 0 to 100, into the shared EventLogger's progress
 * LiveData.
 */
package app.ui.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(val model: EventLogger) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        model.progress.setValue(newProgress)
    }
}
