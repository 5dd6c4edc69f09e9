package app.news.popup

import app.weather.model.DailyWeather
import app.weather.model.WeightedPool as ResponseWrapper
import com.google.gson.reflect.TypeToken as oO0ooO0o

/**
 * 以 ResponseWrapper<DailyWeather> 为父类类型参数的空子类
 */
class ApiCallHolder() : oO0ooO0o<ResponseWrapper<DailyWeather>>()
