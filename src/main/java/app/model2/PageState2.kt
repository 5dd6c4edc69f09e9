package app.model2

/**
 * 分页状态
 */
data class PageState2(

        /** 页码 */
        var page: Long = 0L,

        /** 总页数 */
        var total: Long = 0L,

        /** 列表项 */
        var items: List<Config>? = null,

        /** 是否有下一页 */
        var hasMore: Boolean = false

)
