/*
 * Classifies raw integer config codes by converting them to CFGCODE through ConfigCodes and
 * testing the result.
 */
package app.sdk.config

import app.state.FlagChecker
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class ConfigCodeChecker : FlagChecker {

    override fun isEnabledFor(code: Int): Boolean {
        return ConfigCodes.toCfgCode(code) == CFGCODE.FAIL_EXPIRES
    }

    // Matched by the ordinal of the decoded code.
    override fun isAllowed(code: Int): Boolean = when (ConfigCodes.toCfgCode(code).ordinal) {
        // Unmapped integers become FAIL_CONNECT_ERROR first, so they get that value's answer here.
        3, 4, 5, 6, 8 -> true
        else -> false
    }

    override fun isBlocked(code: Int): Boolean = (ConfigCodes.toCfgCode(code) == CFGCODE.SUCCESS)

    override fun isPending(code: Int): Boolean = (ConfigCodes.toCfgCode(code) == CFGCODE.FAIL_TASKING)
}
