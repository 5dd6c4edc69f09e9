package app.cleanup.albumguide

import androidx.fragment.app.DialogFragment

/** The album guide's dialog; [state] counts the guide steps seen (kept in MmkvStore). */
class DownloadHost : DialogFragment() {
    var state = 0
}
