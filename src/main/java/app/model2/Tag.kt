package app.model2

data class Tag(

        /** 标签文案 */
        val name: String,

        /** 标签是否可用 */
        var enabled: Boolean,

        /** 标签操作 */
        var action: () -> Unit

)
