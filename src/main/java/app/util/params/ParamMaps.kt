/*
 * Builds a read-only map from the given pairs. If a key repeats, its last value wins.
 */
package app.util.params

object ParamMaps {
    fun of(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}
