package app.camera.scene.model

/** The QQ cache clean scene: the WeChat one's steps under scene id 101. */
class QqCacheCleanScene(action: () -> Unit) : WechatCacheCleanScenes(action) {
    override fun getDescriptor() = super.getDescriptor().copy(type = 101)
}
