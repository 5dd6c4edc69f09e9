package lib.ad

/** 页面加载器的回调（PageLoader.setCallback） */
interface AdConfig
