/*
 * Only afterTextChanged acts: after each edit it writes the whole field text into the shared
 * ViewModel's searchQuery.
 */
package app.cleanup.usefrequency

import android.text.Editable
import android.text.TextWatcher
import app.manager.AppManagerActivity

// 搜索词写入共享的 ViewModel，各页按它过滤
class SearchTextWatcher(private val host: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable sets the query to null.
        host.getViewModel().searchQuery.value = s?.toString()
    }
}
