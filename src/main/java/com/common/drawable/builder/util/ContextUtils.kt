package com.common.drawable.builder.util

import android.content.Context
import app.base.di.AppComponentHolder

/** 应用的 Context */
fun cxt(): Context = AppComponentHolder.baseAppComponent.context()
