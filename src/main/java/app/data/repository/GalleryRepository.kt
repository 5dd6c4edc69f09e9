/*
 * Reads device media through MediaStore and MediaQuery on the IO dispatcher and publishes the
 * results into BehaviorSubject fields that observers read. getMediaData picks one or two paged
 * queries by a type string and emits the combined page into mediaData. getBuckets builds the image
 * bucket list, then the video bucket list, and emits them together into buckets. Each call builds
 * and emits a fresh list rather than adding to an earlier one.
 */
package app.data.repository

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.base.util.text.codec.DownloadHost
import app.core.android.helpers.ToolStore
import app.gallery.MediaQuery
import app.media.model.Cookie
import app.media.model.DownloadEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.observable.BehaviorSubject
import lib.strings.StringDecoder.decode

class GalleryRepository {

    val images = BehaviorSubject<List<DownloadEntry>>()
    val videos = BehaviorSubject<List<DownloadEntry>>()
    val mediaData = BehaviorSubject<List<DownloadEntry>>()
    val buckets = BehaviorSubject<List<Cookie>>()


    /**
     * The type string picks the query. In the mixed branch, queryItems results come before
     * queryMedia results, so one page can hold up to twice pageSize entries. A type that matches
     * no branch is logged, and an empty list is still emitted.
     */
    suspend fun getMediaData(context: Context, bucketId: String, mPage: Int, pageSize: Int, type: String) {

        val all = mutableListOf<DownloadEntry>()

        // The list is filled inside the IO context but emitted after it returns, so the emit runs
        // on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            when (type) {
                DownloadHost.decode(byteArrayOf(), 0x11) -> {
                    // A null result from queryMedia is skipped, so that branch emits an empty page
                    // instead of failing.
                    MediaQuery.getInstance().queryMedia(context, bucketId, mPage, pageSize)
                        ?.let { all.addAll(it) }
                }

                decode(byteArrayOf(), 0xa7) -> {

                    val videoItems = MediaQuery.getInstance().queryItems(context, bucketId, mPage, pageSize)
                    val mediaItems = MediaQuery.getInstance().queryMedia(context, bucketId, mPage, pageSize)
                    videoItems?.let { all.addAll(it) }
                    mediaItems?.let { all.addAll(it) }
                }

                DownloadHost.decode(byteArrayOf(), 0x5d) -> {
                    val items = MediaQuery.getInstance().queryItems(context, bucketId, mPage, pageSize)
                    all.addAll(items)
                }

                else -> ToolStore.logger.log(
                    DownloadHost.decode(byteArrayOf(), 0xeb) + " " + DownloadHost.decode(byteArrayOf(), 0x86)
                )
            }
        }

        mediaData.emit(all)

    }


    /**
     * Image buckets come first, then video buckets, in one list. Both helpers catch their own
     * query exceptions, so buckets is still emitted when a query fails.
     */
    suspend fun getBuckets(context: Context) {
        val allData = mutableListOf<Cookie>()
        withContext(Dispatchers.IO) {
            val photos = getAllPhoto(context)
            val videos = getAllVideo(context)
            allData.addAll(photos + videos)
        }
        buckets.emit(allData)
    }

    private fun getAllVideo(context: Context): MutableList<Cookie> {
        val videos = MediaQuery.getInstance().extractor

        val videoList = mutableListOf<Cookie>()

        // Single bucket standing for all videos
        val allItemVideo = Cookie()
        // The video bucket uses the same Int.MIN_VALUE name marker as the image bucket.
        allItemVideo.path = DownloadHost.decode(byteArrayOf(), 0x9b)
        allItemVideo.value = DownloadHost.decode(byteArrayOf(), 0x03)
        allItemVideo.name = Int.MIN_VALUE.toString()
        try {
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos.projection, null, null,
                DownloadHost.decode(
                    byteArrayOf(
                        102, 66, 49, 112, 68, 70, 77, 121, 86, 106, 74, 88, 77,
                        120, 78, 88, 69, 107, 69, 67, 73, 103, 61, 61, 10
                    ),
                    24
                )
            )
                ?.use { cursor ->
                    cursor.moveToFirst()
                    // Only the row that first fills the bucket's domain changes anything. Later
                    // rows are read but nothing from them is added.
                    do {
                        val video = videos.queryVideo(context, cursor)
                        if (allItemVideo.domain.isNullOrEmpty()) {
                            allItemVideo.domain = video.domain
                            videoList.add(allItemVideo)
                        }
                    } while (cursor.moveToNext())
                }

        } catch (e: Exception) {
            // If the query throws before any domain was set, the bucket is still returned, just
            // without a domain.
            if (allItemVideo.domain.isNullOrEmpty()) videoList.add(allItemVideo)
            Log.d(
                decode(byteArrayOf(), 0x97),
                decode(byteArrayOf(), 0x55) + e.message
            )
        }
        return videoList
    }

    /**
     * The all-images bucket is always the first element, even when the query finds nothing or
     * throws. The first distinct image found gives that bucket its domain.
     */
    private fun getAllPhoto(context: Context): MutableList<Cookie> {
        val images = MediaQuery.getInstance().mediaLoader

        val imageList = mutableListOf<Cookie>()

        // Bucket standing for all images, listed first
        val allItemImage = Cookie()
        allItemImage.value = decode(byteArrayOf(), 0x91)
        allItemImage.name = Int.MIN_VALUE.toString()
        imageList.add(allItemImage)

        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.projection, null, null,
                DownloadHost.decode(byteArrayOf(), 17)
            )
                ?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val image = images.queryImage(context, cursor)
                        // contains uses Cookie equality and scans the whole list, so removing
                        // duplicates costs time that grows with the square of the row count.
                        if (!imageList.contains(image)) {
                            if (allItemImage.domain.isNullOrEmpty()) {
                                allItemImage.domain = image.domain
                            }
                            imageList.add(image)
                        }
                    } while (cursor.moveToNext())
                }

        } catch (e: Exception) {
            // Images read before the exception stay in the returned list.
            Log.d(
                DownloadHost.decode(byteArrayOf(), 0x29),
                DownloadHost.decode(byteArrayOf(), 0x12) + e.message
            )
        }
        return imageList
    }
}
