package app.phrase.settings

import app.data.json.Timestamp

data class PagingOptions(
    var pageSize : Int = 50,
    var enabled : Boolean = true,
) : Timestamp() {

    // Resets the page size to its default after the base reset.
    override fun refresh() : Unit = this.let {
        super.refresh()
        pageSize = 50
    }
}
