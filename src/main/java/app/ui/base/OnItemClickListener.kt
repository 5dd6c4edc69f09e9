/*
 * A shorter name for the item-click callback nested in BaseRecyclerAdapter.
 */
package app.ui.base

typealias OnItemClickListener<T> = BaseRecyclerAdapter.OnItemClickListener<T>
