/*
 * Builds a read-only map from the pairs; for a repeated key the last pair wins.
 */
package ext.collections.util.maps

object MapFactory {
    fun mapOfPairs(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}
