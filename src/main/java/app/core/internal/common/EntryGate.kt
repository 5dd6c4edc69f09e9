package app.core.internal.common

/** 入口的检查：即 [Clock] */
typealias EntryGate = Clock
