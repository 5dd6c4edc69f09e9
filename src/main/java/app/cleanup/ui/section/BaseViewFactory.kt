/*
 * Base for views built in the constructor: init passes createView's result to bindView, which
 * stores it in view; the item hooks default to no-ops.
 */
package app.cleanup.ui.section

import android.content.Context
import android.view.View

abstract class BaseViewFactory<T>(val context: Context) {

    lateinit var view: View

    init {
        // A null from createView throws NullPointerException here, during construction.
        this.bindView(createView(context)!!)
    }

    abstract fun createView(context: Context): View?

    @JvmName("attachView")
    fun setView(view: View) {
        this.view = view
    }

    open fun bindItem(context: Context, item: T) {}

    open fun setItems(context: Context, items: T) {}

    open fun bindView(view: View) {
        this.view = view
    }
}
