package app.cleanup.albumguide

import androidx.fragment.app.Fragment

/** The album guide page; [state] counts the guide steps seen (kept in MmkvStore). */
class AlbumGuideFragment : Fragment() {
    var state = 0
}
