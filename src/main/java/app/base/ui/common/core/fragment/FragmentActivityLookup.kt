package app.base.ui.common.core.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Looks up the activity of [fragment] when called. */
class FragmentActivityLookup(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
