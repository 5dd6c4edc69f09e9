package app.hotcity.model

import app.city.hot.HotData

data class HotCityEntity(val hotData: HotData, val isLocal: Boolean)
