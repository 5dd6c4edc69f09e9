package app.feed.listing

import app.base.ApiViewModel

/**
 * [NewsViewModel] 是锁屏新闻容器使用的视图模型，未声明额外的方法或属性。
 */
class NewsViewModel : ApiViewModel()
