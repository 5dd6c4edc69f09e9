package support.ui.unit.display

/**
 * dp 与像素的换算
 */
typealias DisplayUtils = app.util.DensityUtils
