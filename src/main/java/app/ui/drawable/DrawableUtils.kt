/*
 * Builds a view background from per-state shape settings. applyShapeBackground passes each of
 * seven states' corner, fill, stroke and gradient values to createShapeDrawable, which returns a
 * GradientDrawable or null when every value for that state is zero. A shared IntHolder counts how
 * many states produced a drawable. With none the view is left untouched, with only the normal
 * state that drawable becomes the background directly, and otherwise the drawables go into a
 * StateListDrawable in a fixed priority order with the normal drawable, or the view's existing
 * background, as the catch-all entry. Sizes are given in dp and converted to pixels through the
 * view's context.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import lib.base.util.ext.dp2px

/**
 * Float form of the library's dp2px, so converted values can go straight into float corner arrays
 * and float setters.
 */
fun View.dpToPx(dp: Float): Float = context.dp2px(dp).toFloat()

/**
 * Takes the same twenty settings for each of normal, checked, checkable, focused, pressed,
 * selected and enabled. Sizes are in dp, colors are ARGB ints, and a zero in any setting means it
 * was not given.
 */
fun applyShapeBackground(
    view: View,
    normalCornerRadius: Float, normalCornerLT: Float, normalCornerLB: Float, normalCornerRB: Float, normalCornerRT: Float,
    normalSolidColor: Int, normalStrokeColor: Int, normalStrokeWidth: Float, normalDashWidth: Float, normalDashGap: Float,
    normalGradientOrientation: Int, normalGradientType: Int, normalGradientStartColor: Int,
    normalGradientCenterColor: Int, normalGradientEndColor: Int, normalGradientCenterX: Float,
    normalGradientCenterY: Float, normalGradientRadius: Float,
    checkedCornerRadius: Float, checkedCornerLT: Float, checkedCornerLB: Float, checkedCornerRB: Float, checkedCornerRT: Float,
    checkedSolidColor: Int, checkedStrokeColor: Int, checkedStrokeWidth: Float, checkedDashWidth: Float, checkedDashGap: Float,
    checkedGradientOrientation: Int, checkedGradientType: Int, checkedGradientStartColor: Int,
    checkedGradientCenterColor: Int, checkedGradientEndColor: Int, checkedGradientCenterX: Float,
    checkedGradientCenterY: Float, checkedGradientRadius: Float,
    checkableCornerRadius: Float, checkableCornerLT: Float, checkableCornerLB: Float, checkableCornerRB: Float, checkableCornerRT: Float,
    checkableSolidColor: Int, checkableStrokeColor: Int, checkableStrokeWidth: Float, checkableDashWidth: Float, checkableDashGap: Float,
    checkableGradientOrientation: Int, checkableGradientType: Int, checkableGradientStartColor: Int,
    checkableGradientCenterColor: Int, checkableGradientEndColor: Int, checkableGradientCenterX: Float,
    checkableGradientCenterY: Float, checkableGradientRadius: Float,
    focusedCornerRadius: Float, focusedCornerLT: Float, focusedCornerLB: Float, focusedCornerRB: Float, focusedCornerRT: Float,
    focusedSolidColor: Int, focusedStrokeColor: Int, focusedStrokeWidth: Float, focusedDashWidth: Float, focusedDashGap: Float,
    focusedGradientOrientation: Int, focusedGradientType: Int, focusedGradientStartColor: Int,
    focusedGradientCenterColor: Int, focusedGradientEndColor: Int, focusedGradientCenterX: Float,
    focusedGradientCenterY: Float, focusedGradientRadius: Float,
    pressedCornerRadius: Float, pressedCornerLT: Float, pressedCornerLB: Float, pressedCornerRB: Float, pressedCornerRT: Float,
    pressedSolidColor: Int, pressedStrokeColor: Int, pressedStrokeWidth: Float, pressedDashWidth: Float, pressedDashGap: Float,
    pressedGradientOrientation: Int, pressedGradientType: Int, pressedGradientStartColor: Int,
    pressedGradientCenterColor: Int, pressedGradientEndColor: Int, pressedGradientCenterX: Float,
    pressedGradientCenterY: Float, pressedGradientRadius: Float,
    selectedCornerRadius: Float, selectedCornerLT: Float, selectedCornerLB: Float, selectedCornerRB: Float, selectedCornerRT: Float,
    selectedSolidColor: Int, selectedStrokeColor: Int, selectedStrokeWidth: Float, selectedDashWidth: Float, selectedDashGap: Float,
    selectedGradientOrientation: Int, selectedGradientType: Int, selectedGradientStartColor: Int,
    selectedGradientCenterColor: Int, selectedGradientEndColor: Int, selectedGradientCenterX: Float,
    selectedGradientCenterY: Float, selectedGradientRadius: Float,
    enabledCornerRadius: Float, enabledCornerLT: Float, enabledCornerLB: Float, enabledCornerRB: Float, enabledCornerRT: Float,
    enabledSolidColor: Int, enabledStrokeColor: Int, enabledStrokeWidth: Float, enabledDashWidth: Float, enabledDashGap: Float,
    enabledGradientOrientation: Int, enabledGradientType: Int, enabledGradientStartColor: Int,
    enabledGradientCenterColor: Int, enabledGradientEndColor: Int, enabledGradientCenterX: Float,
    enabledGradientCenterY: Float, enabledGradientRadius: Float,
    @Suppress("UNUSED_PARAMETER") button: Drawable?,
    @Suppress("UNUSED_PARAMETER") progress: Drawable?,
    @Suppress("UNUSED_PARAMETER") seekbarThumb: Drawable?,
    @Suppress("UNUSED_PARAMETER") ratingStar: Drawable?,
    @Suppress("UNUSED_PARAMETER") trackOn: Drawable?,
    @Suppress("UNUSED_PARAMETER") trackOff: Drawable?,
    @Suppress("UNUSED_PARAMETER") thumb: Drawable?,
) {
    // A holder rather than a plain Int so each createShapeDrawable call can increment one counter
    // that this function reads afterwards.
    val layerCount = IntHolder(0)

    // The order in which the drawables are built does not matter; priority is set only by the
    // order of addState calls below.
    val normalDrawable = createShapeDrawable(
        view,
        layerCount,
        normalCornerRadius,
        normalCornerLT,
        normalCornerLB,
        normalCornerRB,
        normalCornerRT,
        normalSolidColor,
        normalStrokeColor,
        normalStrokeWidth,
        normalDashWidth,
        normalDashGap,
        normalGradientOrientation,
        normalGradientType,
        normalGradientStartColor,
        normalGradientCenterColor,
        normalGradientEndColor,
        normalGradientCenterX,
        normalGradientCenterY,
        normalGradientRadius
    )

    val selectedDrawable = createShapeDrawable(
        view,
        layerCount,
        selectedCornerRadius,
        selectedCornerLT,
        selectedCornerLB,
        selectedCornerRB,
        selectedCornerRT,
        selectedSolidColor,
        selectedStrokeColor,
        selectedStrokeWidth,
        selectedDashWidth,
        selectedDashGap,
        selectedGradientOrientation,
        selectedGradientType,
        selectedGradientStartColor,
        selectedGradientCenterColor,
        selectedGradientEndColor,
        selectedGradientCenterX,
        selectedGradientCenterY,
        selectedGradientRadius
    )

    val checkableDrawable = createShapeDrawable(
        view,
        layerCount,
        checkableCornerRadius,
        checkableCornerLT,
        checkableCornerLB,
        checkableCornerRB,
        checkableCornerRT,
        checkableSolidColor,
        checkableStrokeColor,
        checkableStrokeWidth,
        checkableDashWidth,
        checkableDashGap,
        checkableGradientOrientation,
        checkableGradientType,
        checkableGradientStartColor,
        checkableGradientCenterColor,
        checkableGradientEndColor,
        checkableGradientCenterX,
        checkableGradientCenterY,
        checkableGradientRadius
    )

    val checkedDrawable = createShapeDrawable(
        view,
        layerCount,
        checkedCornerRadius,
        checkedCornerLT,
        checkedCornerLB,
        checkedCornerRB,
        checkedCornerRT,
        checkedSolidColor,
        checkedStrokeColor,
        checkedStrokeWidth,
        checkedDashWidth,
        checkedDashGap,
        checkedGradientOrientation,
        checkedGradientType,
        checkedGradientStartColor,
        checkedGradientCenterColor,
        checkedGradientEndColor,
        checkedGradientCenterX,
        checkedGradientCenterY,
        checkedGradientRadius
    )

    val pressedDrawable = createShapeDrawable(
        view,
        layerCount,
        pressedCornerRadius,
        pressedCornerLT,
        pressedCornerLB,
        pressedCornerRB,
        pressedCornerRT,
        pressedSolidColor,
        pressedStrokeColor,
        pressedStrokeWidth,
        pressedDashWidth,
        pressedDashGap,
        pressedGradientOrientation,
        pressedGradientType,
        pressedGradientStartColor,
        pressedGradientCenterColor,
        pressedGradientEndColor,
        pressedGradientCenterX,
        pressedGradientCenterY,
        pressedGradientRadius
    )

    val focusedDrawable = createShapeDrawable(
        view,
        layerCount,
        focusedCornerRadius,
        focusedCornerLT,
        focusedCornerLB,
        focusedCornerRB,
        focusedCornerRT,
        focusedSolidColor,
        focusedStrokeColor,
        focusedStrokeWidth,
        focusedDashWidth,
        focusedDashGap,
        focusedGradientOrientation,
        focusedGradientType,
        focusedGradientStartColor,
        focusedGradientCenterColor,
        focusedGradientEndColor,
        focusedGradientCenterX,
        focusedGradientCenterY,
        focusedGradientRadius
    )

    val enabledDrawable = createShapeDrawable(
        view,
        layerCount,
        enabledCornerRadius,
        enabledCornerLT,
        enabledCornerLB,
        enabledCornerRB,
        enabledCornerRT,
        enabledSolidColor,
        enabledStrokeColor,
        enabledStrokeWidth,
        enabledDashWidth,
        enabledDashGap,
        enabledGradientOrientation,
        enabledGradientType,
        enabledGradientStartColor,
        enabledGradientCenterColor,
        enabledGradientEndColor,
        enabledGradientCenterX,
        enabledGradientCenterY,
        enabledGradientRadius
    )

    // No state had any non-zero setting, so the current background is kept.
    if (layerCount.value == 0) {
        return
    }

    // Only the normal state was configured, so no state list is needed. If the one configured
    // state is another state, such as pressed alone, this test fails and a state list is built
    // with that entry plus the existing background as fallback.
    if (layerCount.value == 1 && normalDrawable != null) {
        view.background = normalDrawable
        return
    }

    // StateListDrawable uses the first entry whose states all match the view, so the add order is
    // the priority. A checkable view that is checked shows the checked drawable, a view both
    // focused and pressed shows the focused one, and since the enabled entry precedes the
    // catch-all, an enabled view with an enabled drawable never falls through to normal.
    val states = StateListDrawable()
    if (checkedDrawable != null) {
        states.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
    }
    if (checkableDrawable != null) {
        states.addState(intArrayOf(android.R.attr.state_checkable), checkableDrawable)
    }
    if (focusedDrawable != null) {
        states.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
    }
    if (pressedDrawable != null) {
        states.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    }
    if (selectedDrawable != null) {
        states.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
    }
    if (enabledDrawable != null) {
        states.addState(intArrayOf(android.R.attr.state_enabled), enabledDrawable)
    }
    // Added last because a spec of {0} matches any state set, so it is reached only when no
    // earlier entry matches.
    if (normalDrawable != null) {
        states.addState(intArrayOf(0), normalDrawable)
    } else if (view.background != null) {
        // Without a normal drawable the previous background is reused as the fallback, so unset
        // states keep the view's old look.
        states.addState(intArrayOf(0), view.background)
    }
    view.background = states
}

/**
 * Turns one state's settings into a GradientDrawable and increments layerCount for each drawable
 * it returns; returns null and leaves layerCount unchanged when all settings are zero.
 */
fun createShapeDrawable(
    view: View,
    layerCount: IntHolder,
    cornerRadius: Float,
    cornerLT: Float,
    cornerLB: Float,
    cornerRB: Float,
    cornerRT: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    gradientOrientation: Int,
    gradientType: Int,
    gradientStartColor: Int,
    gradientCenterColor: Int,
    gradientEndColor: Int,
    gradientCenterX: Float,
    gradientCenterY: Float,
    gradientRadius: Float,
): Drawable? {
    // A state counts as unset only when every value is zero; a single non-zero value, even just a
    // stroke width, produces a drawable.
    if (isZeroFloat(cornerRadius) &&
        isZeroFloat(cornerLT) &&
        isZeroFloat(cornerLB) &&
        isZeroFloat(cornerRB) &&
        isZeroFloat(cornerRT) &&
        isZeroInt(solidColor) &&
        isZeroInt(strokeColor) &&
        isZeroFloat(strokeWidth) &&
        isZeroFloat(dashWidth) &&
        isZeroFloat(dashGap) &&
        isZeroInt(gradientOrientation) &&
        isZeroInt(gradientType) &&
        isZeroInt(gradientStartColor) &&
        isZeroInt(gradientCenterColor) &&
        isZeroInt(gradientEndColor) &&
        isZeroFloat(gradientCenterX) &&
        isZeroFloat(gradientCenterY) &&
        isZeroFloat(gradientRadius)
    ) {
        return null
    }

    val drawable = GradientDrawable().apply {
        // cornerRadii takes an x and a y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, which is why each value appears twice. A non-zero
        // cornerRadius overrides all four per-corner values: cornerRadius 4 with cornerLT 8 gives
        // every corner 4dp, while cornerRadius 0 with cornerLT 8 rounds only the top-left corner.
        cornerRadii = if (cornerRadius == 0f) {
            floatArrayOf(
                view.dpToPx(cornerLT),
                view.dpToPx(cornerLT),
                view.dpToPx(cornerRT),
                view.dpToPx(cornerRT),
                view.dpToPx(cornerRB),
                view.dpToPx(cornerRB),
                view.dpToPx(cornerLB),
                view.dpToPx(cornerLB),
            )
        } else {
            floatArrayOf(
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
                view.dpToPx(cornerRadius),
            )
        }

        // A solid color takes priority, so gradient settings are ignored whenever solidColor is
        // non-zero; with all colors zero the shape has no fill and only the stroke applies.
        if (solidColor != 0) {
            setColor(solidColor)
        } else if (gradientStartColor != 0 || gradientCenterColor != 0 || gradientEndColor != 0) {
            // A center color of 0 gives a two-color gradient, so start and end with center 0
            // become [start, end]; with a non-zero center the array holds three colors.
            colors = if (gradientCenterColor == 0) intArrayOf(gradientStartColor, gradientEndColor) else intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor)
            this.gradientType = gradientType
            // Values 0 to 7 move the gradient's start point clockwise from top to top-left; any
            // other value falls back to TOP_BOTTOM, the same as 0.
            orientation = when (gradientOrientation) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }

            // The center is used only for radial gradients. A coordinate of 0 is read as unset and
            // replaced by 0.5, so cx 0 with cy 0.2 gives a center of (0.5, 0.2).
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                gradientCenterX.let {
                    if (it != 0f) {
                        gradientCenterX
                    } else {
                        0.5f
                    }
                }.also { cx ->
                    gradientCenterY.let {
                        if (it != 0f) {
                            gradientCenterY
                        } else {
                            0.5f
                        }
                    }.also { cy ->
                        setGradientCenter(cx, cy)
                    }
                }
                // The radius is given in dp and converted to pixels for the drawable.
                this.gradientRadius = view.dpToPx(gradientRadius)
            }
        }
    }

    // Counted only after the early return above, so layerCount equals the number of non-null
    // drawables. The stroke set next uses dp2px directly for its width and dpToPx for the dash
    // sizes, and it is applied even when its width and color are 0.
    layerCount.value++

    drawable.setStroke(
        view.context.dp2px(strokeWidth),
        strokeColor,
        view.dpToPx(dashWidth),
        view.dpToPx(dashGap),
    )

    // Always non-null at this point, since the null case returned earlier.
    return drawable
}

/**
 * Exact comparison: a NaN counts as non-zero, while -0f equals 0f.
 */
fun isZeroFloat(v: Float): Boolean = v == 0f

fun isZeroInt(v: Int): Boolean = v == 0
