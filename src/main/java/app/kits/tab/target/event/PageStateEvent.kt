package app.kits.tab.target.event

import com.tz.gg.thrid.kuaishou.PageState

/**
 * <code>PageStateEvent</code> 页面状态切换相关事件。
 */
class PageStateEvent(target: Any, val state: PageState) : TargetEvent(target)
