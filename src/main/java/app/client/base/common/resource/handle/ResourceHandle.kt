package app.client.base.common.resource.handle

/** A resource that a feed item holds (see [app.view.state.ViewState.handle]); the list page closes it when it drops the item. */
interface ResourceHandle {
    fun close()
}
