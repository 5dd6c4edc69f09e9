package app.ad.sdk.loader.banner.host

import android.view.ViewGroup
import app.ad.sdk.loader.banner.view.ViewHost

/**
 * 以容器为宿主
 */
class GroupHost(val group: ViewGroup) : ViewHost by app.ads.renderer.host.ViewGroupHost(group)
