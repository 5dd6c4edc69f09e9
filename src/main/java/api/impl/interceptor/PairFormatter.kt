/*
 * Joins a string pair into key=value text, with no escaping.
 */
package api.impl.interceptor

import kotlin.Pair

object PairFormatter : (Pair<String, String>) -> String {
    override fun invoke(pair: Pair<String, String>): String {
        return pair.first + "=" + pair.second
    }
}
