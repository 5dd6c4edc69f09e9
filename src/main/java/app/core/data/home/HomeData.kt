package app.core.data.home

import app.media.track.CountdownData

/**
 * 首页数据：头部显示的待清理内容
 */
class HomeData(val headerData: CountdownData?)
