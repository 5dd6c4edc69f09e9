/*
 * On click, empties the host's search field; setText notifies the field's text watchers as any
 * edit does.
 */
package app.cleanup.appmanager.usefrequency

import android.view.View
import app.manager.AppManagerActivity

// 清空搜索框
class SearchClearListener(private val host: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppManagerActivity.getSearchEdit(host).setText("")
    }
}
