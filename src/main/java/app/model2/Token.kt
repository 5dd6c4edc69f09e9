package app.model2

import app.media.track.ActionDecorator

/**
 * 令牌
 */
data class Token(

        /** 令牌类型 */
        var type: Int = 0,

        /** 令牌索引 */
        var index: Int = 0,

        /** 令牌名称 */
        var name: String = "",

        /** 令牌标题 */
        var title: String = "",

        /** 操作装饰物 */
        var decorator: ActionDecorator? = null

) {
        /** The junk found for this entry. */
        val track: ActionDecorator? get() = decorator

        var subtitle: String = ""

        /** The scan task attached to the entry. */
        var executor: app.cleanup.junk.scan.task.JunkExecutor? = null

        /** The drawable behind the entry's icon. */
        var backgroundRes: Int = 0
}
