/*
 * Checks that a city's daily forecast, put on the local StandInServer through its admin route,
 * comes back through paramBodyFetchLambda and parses with Gson into a WeightedPool of
 * DailyWeather. setUp starts the server and publishes its address in the app.server.url system
 * property before the test runs. tearDown stops it and clears the property so the next test starts
 * clean. The test seeds the server first, then fetches, then reads the parsed temperatures.
 */
package app.news.popup

import app.weather.WeatherUtils.Coordinate
import app.weather.model.DailyWeather
import app.weather.model.WeightedPool
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The daily forecast of a city comes from the stand-in server and reads back as today and the coming days. */
@RunWith(RobolectricTestRunner::class)
class WeatherForecastTest {
    private var base = ""

    @Before
    fun setUp() {
        base = "http://127.0.0.1:${StandInServer.start(0)}/"
        System.setProperty("app.server.url", base)
    }

    @After
    fun tearDown() {
        StandInServer.stop()
        System.clearProperty("app.server.url")
    }

    @Test
    fun forecastForACityHasTodayAndTheComingDays() {
        // Builds three day objects for it = 0..2: max runs 10, 11, 12 and min runs -2, -1, 0, so
        // day 0 has max 10 and day 2 has min 0, the two values asserted below.
        val days = (0..2).joinToString(",") { """{"date":"2026-12-1${6 + it}","max":${10 + it},"min":${it - 2},"avg":${4 + it}}""" }
        // The payload is keyed by the same longitude and latitude as the city built below,
        // longitude first.
        val weather = """{"116.4,39.9":{"status":"ok","result":{"daily":{"temperature":[$days]}}}}"""
        // The PUT is executed and its response closed before the fetch, so the server already
        // holds the forecast when it is asked.
        OkHttpClient().newCall(Request.Builder().url(base + "admin/weather")
            .put(weather.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val city = Coordinate(101010100).apply { latitude = 39.9; longitude = 116.4 }

        val body = runBlocking { paramBodyFetchLambda(city) }
        val forecast: WeightedPool<DailyWeather> = Gson().fromJson(body, ApiCallHolder().type)

        // The !! chain fails the test with a NullPointerException if any level of the parsed
        // response is missing.
        val temperatures = forecast.result!!.daily!!.temperatures!!
        assertEquals(3, temperatures.size)
        assertEquals(10f, temperatures[0].max)
        assertEquals(0f, temperatures[2].min)
    }
}
