/*
 * Member-style extensions that forward to AppManagerActivity's static getters, so listeners can
 * write host.getViewModel() or host.viewModel.
 */
package app.cleanup.usefrequency

import android.widget.EditText
import android.widget.TextView
import app.cleanup.viewmodel.appmanager.AppManagerViewModel
import app.manager.AppManagerActivity

// 宿主 Activity 的访问器（listeners 以成员形式调用）
fun AppManagerActivity.getViewModel(): AppManagerViewModel = AppManagerActivity.getViewModel(this)

fun AppManagerActivity.getSearchEdit(): EditText = AppManagerActivity.getSearchEdit(this)

/**
 * The JVM getter is renamed because its default name would clash with the getViewModel extension
 * above, which has the same signature.
 */
@get:JvmName("hostViewModel")
val AppManagerActivity.viewModel: AppManagerViewModel get() = AppManagerActivity.getViewModel(this)

val AppManagerActivity.sizeText: TextView get() = AppManagerActivity.getSizeText(this)
