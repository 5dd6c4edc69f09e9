package app.news.multi.ui

/** 多 tab 新闻页的 ViewModel：即 [PageViewModel]（tab 列表 pages、类型、地址、页面回调 settings） */
typealias NewsMultiViewModel = PageViewModel
