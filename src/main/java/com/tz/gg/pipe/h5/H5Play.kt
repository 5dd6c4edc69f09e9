/*
 * ARouter provider contract with a Context-based availability check and a main-page action run on
 * a FragmentActivity.
 */
package com.tz.gg.pipe.h5

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Play : IProvider {
    fun canPlay(context: Context): Boolean

    /** 在主页打开快捷工具 */
    fun mainPageShortTools(activity: FragmentActivity)
}
