package app.weather.model

/**
 * 结果为每日数据的Api响应
 */
class WeightedPool<T> : ApiResponse<DailyRecord<T>>()
