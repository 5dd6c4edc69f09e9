/*
 * Serves a fixed set of eight tools through ToolDataSource: getToolItems builds one ToolItem per
 * code from 111 to 811 in steps of 100, and getIconResource maps the same codes to drawables.
 * hasNewTools ignores its argument and always returns false.
 */
package app.tools.model

import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.tools.model.item.ToolItem
import app.tools.model.source.ToolDataSource
import runtime.text.TextDecoder

class ToolRepository : ToolDataSource {
    companion object {
        init {
            // Runs when the class is loaded; the decoded value is not used
            TextDecoder.decode(byteArrayOf(), 201)
        }
    }

    override suspend fun hasNewTools(tools: List<ToolItem>): Boolean {
        return false
    }

    override suspend fun getToolItems(): List<ToolItem> {
        val toolItems = mutableListOf<ToolItem>()
        // Items use the constructor defaults (updatedAt 0, unchecked, not visible), and the order
        // here is the order callers get; each code added here needs a matching getIconResource
        // branch, or it gets the weather icon.
        toolItems.add((ToolItem(111)))
        toolItems.add(ToolItem(211))
        toolItems.add(ToolItem(311))
        toolItems.add(ToolItem(411))
        toolItems.add(ToolItem(511))
        toolItems.add(ToolItem(611))
        toolItems.add(ToolItem(711))
        toolItems.add(ToolItem(811))
        return toolItems
    }

    // Maps a tool type code to its icon; unknown codes fall back to the weather icon
    override fun getIconResource(type: Int): Int {
        return when (type) {
            111 -> IconResources.cleanup_icon_tools_weather
            211 -> IconResources.cleanup_icon_tools_calendar
            311 -> IconResources.cleanup_icon_tools_flow
            411 -> IconResources.cleanup_icon_tools_parameter
            511 -> IconResources.cleanup_icon_tools_flashlight_open
            611 -> IconResources.cleanup_icon_tools_font
            711 -> IconResources.cleanup_icon_tools_alarm
            811 -> IconResources.cleanup_icon_tools_album
            else -> IconResources.cleanup_icon_tools_weather
        }
    }
}
