/*
 * getActivity may return null, so callers must check before using it.
 */
package app.render.host.api

import android.app.Activity
import android.view.View

/**
 * 广告视图的宿主：所在的 Activity，以及把广告视图放入容器
 */
interface ActivityHolder {

    fun getActivity(): Activity?

    fun replaceContent(adView: View?, unitId: String?)
}
