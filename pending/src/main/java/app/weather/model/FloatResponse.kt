package app.weather.model

/**
 * Float 类型的数据类
 */
class FloatResponse : AdStateTracker<Float>()
