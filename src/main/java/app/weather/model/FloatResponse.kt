package app.weather.model

import app.weather.model.Range as AdStateTracker

/**
 * Float 类型的数据类
 */
class FloatResponse : AdStateTracker<Float>()
