/*
 * PreviewItemBinder is a second name for the cleanup gallery's GalleryPreviewAdapter2.
 */
package app.gallery.binder

import app.cleanup.gallery.GalleryPreviewAdapter2

typealias PreviewItemBinder = GalleryPreviewAdapter2
