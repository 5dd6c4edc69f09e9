package scenes.landing.content

/**
 * 报告页场景列表的观察者：列表项的点击由它找到所在的报告页
 */
class LandingListObserver(@JvmField val `this$0`: LandingReportFragment)
