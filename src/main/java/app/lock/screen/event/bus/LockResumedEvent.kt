package app.lock.screen.event.bus

/** 锁屏页回到前台的事件 */
class LockResumedEvent
