package app.media.scan

import android.media.MediaScannerConnection
import android.net.Uri

internal object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Nothing to do once the scan has finished.
    }
}
