package app.weather.model

import app.weather.WeatherUtils

/**
 * 数值范围响应
 */
class ValueRange : Range<WeatherUtils.Companion>()
