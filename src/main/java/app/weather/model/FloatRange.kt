package app.weather.model

/**
 * 浮点数范围响应
 */
class FloatRange : Range<Float>()
