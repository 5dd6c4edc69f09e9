package com.common.lib.base.pager

/**
 * 主页的分页容器：标记用标签页承载页面的页面
 */
interface MainFragmentPagerContext
