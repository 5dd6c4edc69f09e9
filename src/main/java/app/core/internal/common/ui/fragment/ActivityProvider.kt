package app.core.internal.common.ui.fragment

import androidx.fragment.app.FragmentActivity

/** The activity that hosts a page. */
class ActivityProvider(val activity: FragmentActivity)
