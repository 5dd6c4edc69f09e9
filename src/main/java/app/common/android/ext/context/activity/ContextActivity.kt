package app.common.android.ext.context.activity

import android.app.Activity
import android.content.Context
import app.ui.common.view.util.context.DrawableLookup

/** The Activity this context is, or wraps; null when there is none. */
fun Context.getActivity(): Activity? = DrawableLookup.findActivity(this)
