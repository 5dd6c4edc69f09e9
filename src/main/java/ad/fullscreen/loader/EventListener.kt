package ad.fullscreen.loader

/**
 * 广告事件监听
 */
interface EventListener {
    /**
     * 广告开始加载
     */
    fun onLoadStart()

    /**
     * 广告加载成功
     */
    fun onLoadSuccess()

    /**
     * 广告展示成功
     */
    fun onShow()

    /**
     * 广告被点击
     */
    fun onClick()

    /**
     * 广告加载失败
     */
    fun onLoadFailed()

    /**
     * 广告关闭
     */
    fun onClose()

    /**
     * 广告展示失败
     */
    fun onError(error: String?)
}
