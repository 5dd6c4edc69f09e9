/*
 * Shows the searched keyword in a bare TextView.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.codec.ByteStringDecoder

/**
 * 搜索结果页：展示所搜的词
 */
class SearchResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The key is decoded at runtime; with no arguments or no such entry, the text is null and
        // the view stays empty.
        val keyword = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 212))
        return TextView(inflater.context).apply { text = keyword }
    }
}
