package com.tz.gg.thrid.kuaishou

/** 快手内容页的视频状态（内容页 VideoListener 的回调） */
enum class VideoState { START, PAUSED, RESUME, COMPLETED, ERROR }
