package net.qiandroiddk.rufctssonar

import android.app.Application
import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent
import app.image.loader.ImageLoader
import com.tencent.mmkv.MMKV

/** The Application that the manifest declares: the host of the app's start. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        AppComponentHolder.baseAppComponent = BaseAppComponent(this, packageName)
        ImageLoader.instance.value = app.image.loader2.ImageLoader()
    }
}
