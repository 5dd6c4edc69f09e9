/*
 * Declares an injectable ARouter provider for news items. The two openNews overloads differ only
 * in their last argument: one takes a back-to-main flag, the other an optional map of extra string
 * parameters. createNewsCard builds a JunkExecutor from item fields, and wrapFragment returns a
 * fragment for a given fragment.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import app.module.core.tab.ttnews.JunkExecutor
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {

    fun openNews(
        context: Context,
        groupId: String,
        channelId: String,
        itemId: String,
        backToMain: Boolean
    )

    /**
     * params may be null.
     */
    fun openNews(
        context: Context,
        groupId: String,
        channelId: String,
        itemId: String,
        params: Map<String, String>?
    )

    fun createNewsCard(
        groupId: String,
        channelId: String,
        itemId: String,
        uri: String,
        cid: String,
        title: String
    ): JunkExecutor

    fun wrapFragment(fragment: Fragment): Fragment

}
