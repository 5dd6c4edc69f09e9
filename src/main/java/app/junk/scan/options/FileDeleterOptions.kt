/*
 * Gives FileDeleter.Builder a second name under the options package.
 */
package app.junk.scan.options

import app.junk.scan.FileDeleter

typealias FileDeleterOptions = FileDeleter.Builder
