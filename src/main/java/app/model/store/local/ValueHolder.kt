package app.model.store.local

abstract class ValueHolder<T> {

    @JvmField
    var value: T? = null

}
