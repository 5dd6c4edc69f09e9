package app.ad.sdk.loader.banner.host

import android.app.Activity
import app.ad.sdk.loader.banner.view.ViewHost

/**
 * 以 Activity 为宿主（开屏）
 */
class ActivityHost(activity: Activity) : ViewHost by app.ads.renderer.host.ActivityHost(activity)
