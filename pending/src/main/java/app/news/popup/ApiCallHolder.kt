package app.news.popup

import app.weather.model.DailyWeather
import app.weather.model.ResponseWrapper
import o0oooO0o.o00o0o00.o0OOoOo0.o00o0oOO.oO0ooO0o

/**
 * 以 ResponseWrapper<DailyWeather> 为父类类型参数的空子类
 */
class ApiCallHolder() : oO0ooO0o<ResponseWrapper<DailyWeather>>()
