/*
 * Registers four generated route tables by class name, then starts ARouter with the application.
 */
package app.kits.tab.router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由表：arouter-compiler 生成的表（本应用的和 arouter-api 自带的），按 arouter-register 插件的方式登记后初始化 ARouter
 * （这里没有可扫描的 dex）
 */
object AppRoutes {

    private val TABLES = listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")

    fun init(application: Application) {
        // A declared-method lookup plus setAccessible lets a non-public static register be called
        // with a null receiver.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Builds class names such as com.alibaba.android.arouter.routes.ARouter$$Root$$app.
        TABLES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        ARouter.init(application)
    }
}
