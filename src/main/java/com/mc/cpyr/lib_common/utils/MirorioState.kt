package com.mc.cpyr.lib_common.utils

/**
 * 刮刮乐页的状态持有者（页面只创建它）
 */
class MirorioState
