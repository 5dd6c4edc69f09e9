package app.clean.scenes.impl.cache.dialog

/** The WeChat cache clean scene (id 100). */
typealias WechatCacheCleanScene = app.camera.scene.model.WechatCacheCleanScenes
