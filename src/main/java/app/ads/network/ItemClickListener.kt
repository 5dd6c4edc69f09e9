/*
 * Callback that receives the clicked card and its view.
 */
package app.ads.network

import android.view.View

interface ItemClickListener {
    fun onItemClick(item: CardModel, view: View)
}
