package app.weather.model

/**
 * 时间点数据
 */
class TimedRange : Range<WindInfo>()
