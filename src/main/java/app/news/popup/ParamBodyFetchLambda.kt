/*
 * Requests the daily forecast for a coordinate through the shared weather client and returns the
 * body as text, or null if the call throws.
 */
package app.news.popup

import android.util.Log
import app.weather.WeatherClient
import app.weather.WeatherUtils.Coordinate

suspend fun paramBodyFetchLambda(location: Coordinate): String? {
    val responseBody = try {
        // Longitude is passed before latitude, both converted to strings.
        WeatherClient.instance.dailyForecastService.fetchDaily(
            location.longitude.toString(),
            location.latitude.toString()
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Log.i(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 27),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 109) + e.message
        )
        null
    }
    return responseBody?.string()
}
