/*
 * Answers every flag check with false, whatever code is passed, so no feature counts as allowed,
 * blocked, pending or enabled.
 */
package app.di.provider.flags

import app.state.FlagChecker

internal class NoOpFeatureFlags : FlagChecker {

    override fun isAllowed(code: Int): Boolean = false

    override fun isBlocked(code: Int): Boolean = false

    override fun isPending(code: Int): Boolean = false

    override fun isEnabledFor(code: Int): Boolean = false
}
