/*
 * Supplies tool items and a new-tools check as suspending calls, and icon lookups synchronously.
 */
package app.tools.model.source

import app.tools.model.item.ToolItem

interface ToolDataSource {
    suspend fun hasNewTools(tools: List<ToolItem>): Boolean
    suspend fun getToolItems(): List<ToolItem>
    fun getIconResource(type: Int): Int
}
