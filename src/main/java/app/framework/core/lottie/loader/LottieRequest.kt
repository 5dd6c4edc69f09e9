package app.framework.core.lottie.loader

/** 要加载的 Lottie 动画：assets 里的文件名与缓存键（空时用文件名） */
class LottieRequest(val assetName: String, val cacheKey: String)
