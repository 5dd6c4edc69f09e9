/*
 * RemoveStatusHandler is a second name for this package's ImageTextTemplateBinding type.
 */
package app.gallery

typealias RemoveStatusHandler = ImageTextTemplateBinding
