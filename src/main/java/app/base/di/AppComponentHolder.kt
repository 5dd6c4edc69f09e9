/*
 * Any access before baseAppComponent is assigned throws UninitializedPropertyAccessException. This
 * applies to getString and to the top-level property below as well.
 */
package app.base.di

import androidx.annotation.StringRes

/**
 * 持有应用级组件，由 Application 启动时设置。
 */
object AppComponentHolder {

    lateinit var baseAppComponent: BaseAppComponent

    fun getString(@StringRes id: Int): String = baseAppComponent.application().getString(id)
}

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
