/*
 * Holds four optional URLs that Gson maps from the JSON keys wifi_url, 3g_url, 4g_url and 5g_url.
 * The fields are set only inside the class or by Gson through reflection, and only wifiUrl can be
 * read from outside.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class UrlSet {
  @SerializedName("wifi_url")
  var wifiUrl: String? = null
    private set

  /**
   * The 3g, 4g and 5g entries have no getter, so outside the class they show up only through
   * equality, hashing and toString.
   */
  @SerializedName("3g_url")
  private var url3g: String? = null

  @SerializedName("4g_url")
  private var url4g: String? = null

  @SerializedName("5g_url")
  private var url5g: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UrlSet) return false
    return wifiUrl == other.wifiUrl &&
        url3g == other.url3g &&
        url4g == other.url4g &&
        url5g == other.url5g
  }

  override fun hashCode(): Int {
    // Null fields count as 0, so an instance with all four URLs null hashes to 0. Equal instances
    // always hash alike.
    var result = wifiUrl?.hashCode() ?: 0
    result = 31 * result + (url3g?.hashCode() ?: 0)
    result = 31 * result + (url4g?.hashCode() ?: 0)
    result = 31 * result + (url5g?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
      .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 139)).append(wifiUrl)
      .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 33))
      .append(url3g)
      .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 63)).append(url4g)
      .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 215)).append(url5g)
    return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 220, builder)
  }

  companion object
}
