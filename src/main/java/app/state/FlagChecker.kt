/*
 * Four boolean checks keyed by an integer identity; AppContext exposes one through switches.
 */
package app.state

interface FlagChecker {

    fun isAllowed(identity: Int): Boolean

    fun isBlocked(identity: Int): Boolean

    fun isPending(identity: Int): Boolean

    fun isEnabledFor(identity: Int): Boolean

}
