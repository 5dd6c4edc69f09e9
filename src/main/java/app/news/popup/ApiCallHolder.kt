package app.news.popup

import app.weather.model.DailyWeather
import app.weather.model.WeightedPool as ResponseWrapper
import com.google.gson.reflect.TypeToken

/**
 * 以 ResponseWrapper<DailyWeather> 为父类类型参数的空子类
 */
class ApiCallHolder() : TypeToken<ResponseWrapper<DailyWeather>>()
