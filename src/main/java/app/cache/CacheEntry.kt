/*
 * Pairs an integer code with an optional error message and optional payload, which value simply
 * exposes.
 */
package app.cache

data class CacheEntry<T : Any?> constructor(
  
  val code: Int,
  val errorMsg: String? = null,
  val data: T? = null
) {
  
  val value: T? get() = data

  companion object
}
