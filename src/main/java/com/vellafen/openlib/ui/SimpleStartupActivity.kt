package com.vellafen.openlib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.qiandroiddk.rufctssonar.R

/** The launcher: the app's start screen, which runs the startup steps before the main screen. */
class SimpleStartupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
    }
}
