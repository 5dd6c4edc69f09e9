/*
 * appSchedulers is a getter that returns the same AppSchedulers singleton each time; its io()
 * gives RxJava's shared Schedulers.io() pool.
 */
package support.app.base

import app.sdk.base.lib.ui.HostActivity
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 普通页面基类
 */
open class BaseActivity : HostActivity() {
    /** 页面用的线程调度 */
    val appSchedulers: AppSchedulers get() = AppSchedulers

    object AppSchedulers {
        fun io(): Scheduler = Schedulers.io()
    }
}
