package com.tz.gg.thrid.kuaishou

/** 快手内容页的页面状态（内容页 PageListener 的四个回调） */
enum class PageState { ENTER, RESUME, PAUSE, LEAVE }
