package app.model.store.local

import api.impl.interceptor.DatabaseCountInterceptor
import api.impl.interceptor.DeviceReportUploader
import api.impl.interceptor.DownloadTask
import api.impl.interceptor.FetchDataInterceptor
import api.impl.interceptor.Interceptor2 as Interceptor
import app.cleanup.menu.model.MenuItem

fun MonitorState.executeCoroutine() {
    with(MenuItem()) {
        Interceptor.Chain(with(ArrayList<Interceptor>()) {
            add(DeviceReportUploader()) //加密拦截器
            add(FetchDataInterceptor())
            add(DownloadTask())
            add(DatabaseCountInterceptor())
            this
        }, 0, this).proceed(this)
    }
}
