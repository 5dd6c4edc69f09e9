// Stand-in for the base library's ROM tags (not in the tree): the tags are hidden, so these are the base library's
// two hidden key prefixes (JunkExecutor's placeholders), which Clock checks the same way.
package app.base.lib.config.rom

import app.base.core.common.misc.JunkExecutor

object RomConfig {
    @JvmStatic
    fun getPrimaryRomTag(): String = JunkExecutor.prefixOne()

    @JvmStatic
    fun getSecondaryRomTag(): String = JunkExecutor.prefixTwo()
}
