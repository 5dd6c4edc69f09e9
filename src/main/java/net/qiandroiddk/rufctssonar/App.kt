package net.qiandroiddk.rufctssonar

import android.app.Application

/** The Application that the manifest declares: the host of the app's start. */
class App : Application()
