/*
 * Pairs a stored hot-data record with a flag marking whether it is local.
 */
package app.hotcity.model

import app.db.model.BookInfo as HotData

data class HotCityEntity(val hotData: HotData, val isLocal: Boolean)
