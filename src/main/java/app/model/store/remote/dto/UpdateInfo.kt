/*
 * Mutable holder for a version, notes and an Int code that defaults to 0.
 */
package app.model.store.remote.dto

class UpdateInfo : Any() {
    var version: String? = null
    var notes: String? = null
    var code: Int = 0

    override fun hashCode(): Int {
        // Keeps Object's identity hash, so two instances with equal fields usually hash
        // differently.
        return super.hashCode()
    }
}
