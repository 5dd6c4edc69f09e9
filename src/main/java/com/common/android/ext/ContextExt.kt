package com.common.android.ext

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ui.common.view.util.context.DrawableLookup

/** Context 所在的 FragmentActivity，没有时为 null */
fun Context.findActivity(): FragmentActivity? = DrawableLookup.findActivity(this) as? FragmentActivity
