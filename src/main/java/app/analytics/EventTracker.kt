package app.analytics

import android.content.Context

import app.base.di.AppComponentHolder
import app.core.internal.common.AnalyticsSink
import app.core.strings.StringDecoder
import app.text.decoding.TextDecoder
import app.text.helpers.StringHelpers

public object EventTracker {
  private val context: Context get() = AppComponentHolder.baseAppComponent.appContext()

  /**
   * Logs a custom event.
   *
   * @param tag The tracking tag for the event.
   * @param eventName The name of the event.
   */
  public fun logEvent(tag: String, eventName: String?) {
    val bundle = StringHelpers.createParams(byteArrayOf(), 37, eventName)
    bundle.put(StringDecoder.decode(byteArrayOf(), 88), tag)
    bundle.put(TextDecoder.decode(byteArrayOf(), 170), eventName)
    StringHelpers.notify(byteArrayOf(), 62, AnalyticsSink, bundle)
  }

  /**
   * Logs a screen view event.
   *
   * @param screenName The name of the screen viewed.
   * @param tag The tracking tag for the screen view event.
   */
  public fun logScreenView(screenName: String, tag: String?) {
    val bundle = StringHelpers.createParams(byteArrayOf(), 143, tag)
    bundle.put(StringDecoder.decode(byteArrayOf(), 202), screenName)
    bundle.put(StringDecoder.decode(byteArrayOf(), 148), tag)
    StringHelpers.notify(byteArrayOf(), 137, AnalyticsSink, bundle)
  }

  /**
   * Logs an action event.
   *
   * @param action The action performed.
   * @param item The item on which the action was performed.
   */
  public fun logAction(action: String, item: String?) {
    val bundle = StringHelpers.createParams(byteArrayOf(), 245, item)
    bundle.put(StringDecoder.decode(byteArrayOf(), 174), action)
    bundle.put(TextDecoder.decode(byteArrayOf(), 17), item)
    StringHelpers.silent(byteArrayOf(), 9, AnalyticsSink, bundle)
  }

  /**
   * Logs a user ID event.
   *
   * @param userId The user ID to be logged.
   */
  public fun logUserId(userId: String?) {
    val bundle = StringHelpers.createParamMap(byteArrayOf(), 208, userId)
    bundle.put(TextDecoder.decode(byteArrayOf(), 122), userId)
    StringHelpers.silent(byteArrayOf(), 220, AnalyticsSink, bundle)
  }

  /**
   * Logs an error event.
   *
   * @param error The error message to be logged.
   * @param tag The tracking tag for the error event.
   */
  public fun logError(error: String, tag: String?) {
    val bundle = StringHelpers.createParamMap(byteArrayOf(), 19, tag)
    bundle.put(StringDecoder.decode(byteArrayOf(), 235), error)
    bundle.put(TextDecoder.decode(byteArrayOf(), 107), tag)
    StringHelpers.notify(byteArrayOf(), 53, AnalyticsSink, bundle)
  }

  /**
   * Logs a search event.
   *
   * @param queryText The search query text.
   * @param tag The tracking tag for the search event.
   */
  public fun logSearch(queryText: String, tag: String?) {
    val bundle = StringHelpers.createParamMap(byteArrayOf(), 181, tag)
    bundle.put(StringDecoder.decode(byteArrayOf(), 180), queryText)
    bundle.put(TextDecoder.decode(byteArrayOf(), 2), tag)
    StringHelpers.notify(byteArrayOf(), 32, AnalyticsSink, bundle)
  }

  public fun track(name: String) {
    AnalyticsSink.track(name)
  }

  public fun onEvent(name: String) {
    AnalyticsSink.onEvent(name)
  }

  public fun onEvent(context: Context, name: String) {
    AnalyticsSink.onEvent(name)
  }

  public fun onEvent(name: String, label: String) {
    AnalyticsSink.onEvent(name, label)
  }

  public fun logScanAction(name: String, label: String) {
    AnalyticsSink.onEvent(name, label)
  }

  public fun reportEvent(name: String, label: String) {
    AnalyticsSink.onEvent(name, label)
  }
}
