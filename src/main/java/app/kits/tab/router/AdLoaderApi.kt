package app.kits.tab.router

/**
 * 应用代理的标记接口
 */
interface AdLoaderApi
