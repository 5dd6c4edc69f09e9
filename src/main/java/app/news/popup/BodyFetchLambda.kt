/*
 * Fetches the IP location response through the shared weather client and returns its body as text;
 * any exception is printed, logged and yields null.
 */
package app.news.popup

import android.util.Log
import app.weather.WeatherClient

suspend fun bodyFetchLambda(): String? {
    val responseBody = try {
        WeatherClient.instance.ipLocationService.fetchIpLocation(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 124)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Log.i(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 66),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 8) + e.message
        )
        null
    }
    // A null body stays null here.
    return responseBody?.string()
}
