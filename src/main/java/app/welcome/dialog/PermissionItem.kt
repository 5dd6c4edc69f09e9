package app.welcome.dialog

/** 欢迎对话框里列出的一项权限：图标、名称、说明与权限名 */
data class PermissionItem(val icon: Int, val name: String, val desc: String, val permission: String)
