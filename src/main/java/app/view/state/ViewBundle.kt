/*
 * Groups a key, an anchor view and two view lists into one value object. Its equality, hash and
 * text form all cover all four fields.
 */
package app.view.state

import android.view.View

class ViewBundle(
    @JvmField val key: String,
    @JvmField val anchor: View,
    @JvmField val primaryViews: List<View>,
    @JvmField val secondaryViews: List<View>
) {

    /**
     * List equality compares elements in order. View does not override equals, so two bundles
     * match only when they hold the very same view instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewBundle) return false
        if (key != other.key) return false
        if (anchor != other.anchor) return false
        if (primaryViews != other.primaryViews) return false
        if (secondaryViews != other.secondaryViews) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31. These are the same fields equals
     * checks, so equal bundles always hash alike.
     */
    override fun hashCode(): Int {
        var hash = key.hashCode()
        hash = hash * 31 + anchor.hashCode()
        hash = hash * 31 + primaryViews.hashCode()
        hash = hash * 31 + secondaryViews.hashCode()
        return hash
    }

    override fun toString(): String {
        val prefix = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 87)
        val keyTag = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 225)
        val anchorTag = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 82)
        val primaryTag = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 54)
        // Joins decoded labels with each field's own toString, including the lists' element-wise
        // text, and closes with a parenthesis.
        return prefix +
                key +
                keyTag +
                anchor +
                anchorTag +
                primaryViews +
                primaryTag +
                secondaryViews +
                ")"
    }
}
