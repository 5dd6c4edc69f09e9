package app.cleanup.usefrequency

import android.view.View
import app.support.text.codec.bytes.ByteStringDecoder
import app.manager.AppManagerActivity
import kotlin.text.equals
import kotlin.text.contains
import oooo0000.o0O0o0O.oO0ooO0o
import androidx.lifecycle.Observer

/**
 * Shows sizeText with the stored search query when that query is non-empty and contains neither of
 * two strings from the decode calls, and hides it otherwise.
 */
class SearchTextObserver<T>(private val owner: AppManagerActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val query = t as String?
        // The label depends on the stored query, not on the observed value
        val notEmpty = !owner.viewModel.searchQuery.value.equals("", false)
        val firstMatch = owner.viewModel.searchQuery.value?.contains(ByteStringDecoder.decode(byteArrayOf(), 237))
        // The !! requires searchQuery to hold a value; a null value makes notEmpty true and then
        // throws here.
        val showSoFar = notEmpty and !firstMatch!!
        val secondMatch = owner.viewModel.searchQuery.value?.contains(oO0ooO0o.oOo0o0O0(byteArrayOf(), 27))
        // For example, the query "abc" containing neither string makes shouldShow true, and
        // sizeText then shows "abc".
        val shouldShow = showSoFar and !secondMatch!!

        if (shouldShow) {
            owner.sizeText.visibility = View.VISIBLE
            owner.sizeText.text = owner.viewModel.searchQuery.value
        } else {
            owner.sizeText.visibility = View.GONE
        }
    }
}
