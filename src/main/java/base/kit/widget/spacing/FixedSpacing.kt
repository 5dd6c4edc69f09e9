/*
 * Gives every position the same spacing, whatever position is passed in.
 */
package base.kit.widget.spacing

import widget.recycler.decoration.SpacingDecoration

/**
 * 每项相同的间距
 */
class FixedSpacing(private val spacing: Int) : SpacingDecoration.SpacingProvider {
    override fun spacingOf(position: Int): Int = spacing
}
