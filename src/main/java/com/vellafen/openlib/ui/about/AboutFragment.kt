package com.vellafen.openlib.ui.about

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The about page: the work it starts runs while the page lives. */
class AboutFragment : Fragment() {
    val scope: CoroutineScope get() = lifecycleScope
}
