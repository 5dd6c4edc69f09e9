/*
 * Wraps an ad unit identifier string in a distinct type.
 */
package ad.display.model

data class AdUnitId(val value: String)
