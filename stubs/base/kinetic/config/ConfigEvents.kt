// Stand-in for the Vimedia core SDK's config events (not available here): the listener of config results
// (onCfgGot is its other name).
package base.kinetic.config

import com.vimedia.core.kinetic.api.Constant

object ConfigEvents {
    interface Listener {
        fun onConfigResult(c: Constant.CFGTYPE?, s: Constant.CFGCODE?)

        fun onCfgGot(c: Constant.CFGTYPE?, s: Constant.CFGCODE?) = onConfigResult(c, s)
    }
}
