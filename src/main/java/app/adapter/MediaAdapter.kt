package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** The list adapter that the item listeners in app.toast.listener report from: BaseRecyclerViewAdapterHelper's. */
typealias MediaAdapter = BaseQuickAdapter<*, *>
