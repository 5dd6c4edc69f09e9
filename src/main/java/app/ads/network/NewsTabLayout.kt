package app.ads.network

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The channel tabs of the news feed; keeps the text scale that the page applied. */
class NewsTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    var textScale = 1f
}
