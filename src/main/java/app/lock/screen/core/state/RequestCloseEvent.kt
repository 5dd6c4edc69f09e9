package app.lock.screen.core.state

/** 请求关闭锁屏页的事件 */
class RequestCloseEvent
