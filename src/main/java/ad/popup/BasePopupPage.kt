/*
 * Subclasses supply the content through abstract hooks; the two concrete methods only forward to
 * them.
 */
package ad.popup

import app.cache.model.NamedAction
import app.launcher.data.Candidate

/**
 * 弹窗页面
 */
abstract class BasePopupPage {

    /** 任务页依次执行的任务 */
    abstract fun createTabs(): List<NamedAction>

    /** 结果页显示的文案 */
    abstract fun createSettings(): Candidate

    /**
     * Nothing is cached: createSettings runs again on each call.
     */
    fun currentCandidate(): Candidate = createSettings()

    /** 引导页的文案和图标 */
    abstract fun getTexts(): PopupTexts

    abstract fun getIconRes(): Int

    fun getSceneTexts(): PopupTexts = getTexts()

    /** 电量引导页的内容 */
    abstract fun getContent(): PopupContent
}
