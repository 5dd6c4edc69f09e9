package app.core.base.common.nav.route

/**
 * 按路由取到的服务
 */
interface NavigationTarget
