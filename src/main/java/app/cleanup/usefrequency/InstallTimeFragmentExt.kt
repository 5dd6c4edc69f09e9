/*
 * Extensions forwarding InstallTimeFragment's static getViewModel, submitList and sortPackages so
 * page code can call them as members, plus two listener aliases.
 */
package app.cleanup.usefrequency

import app.model.AppInfo

// 安装时间页不处理勾选回调
typealias InstallTimeItemListener = NoopItemListenerAlt
typealias SearchItemListener = NoOpSelectionListener

val InstallTimeFragment.viewModel get() = InstallTimeFragment.getViewModel(this)

fun InstallTimeFragment.submitList(apps: MutableSet<AppInfo>) = InstallTimeFragment.submitList(this, apps)
fun InstallTimeFragment.sortPackages(apps: MutableSet<AppInfo>, key: String) =
    InstallTimeFragment.sortPackages(this, apps, key)
