package app.core.task

import androidx.lifecycle.ViewModel

/**
 * 广告任务页面的共享状态（随页面所在的 Activity 存在）
 */
abstract class AdTaskBase : ViewModel()
