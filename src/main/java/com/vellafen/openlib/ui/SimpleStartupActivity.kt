package com.vellafen.openlib.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.main.MainActivity
import app.media.track.ResultCallback
import app.nav.ext.PermissionHelper
import app.settings.store.SettingsStore
import app.splash.ad.PendingCountdown
import app.splash.ad.SplashAdFragment
import app.splash.ad.SplashAdLoader
import app.splash.ad.SplashAdFragment.Companion.getBtnObserver
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import net.qiandroiddk.rufctssonar.R

/** The launcher: the app's start screen, which runs the startup steps before the main screen. */
class SimpleStartupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        if (savedInstanceState == null) runSteps()
    }

    /** First start: the privacy/terms consent (its time is stored on agreeing); then the permission request. */
    private fun runSteps() {
        if (SettingsStore.getInstance().readLongPrimary() > 0L) {
            requestPermissions()
            return
        }
        PermissionHelper.showPermissionDialog(this, ResultCallback { agreed ->
            if (agreed) requestPermissions() else finish()
        })
    }

    private fun requestPermissions() {
        PermissionHelper.requestPermissions(this, PERMISSIONS, ResultCallback { }, ResultCallback { openMain() })
    }

    /** The SDK-prepare step (it runs the deferred init), then the splash ad; when it ends, fails or times out, the main screen. */
    private fun openMain() = lifecycleScope.launch {
        prepareSdk()
        val splash = SplashAdFragment()
        splash.getBtnObserver().showFragment(supportFragmentManager, SPLASH_TAG, splash)
            .filter { it != -1 }.firstElement().subscribe { startMain() }
    }

    /** Waits until [SplashAdLoader] has prepared the SDK (or its wait has ended). */
    private suspend fun prepareSdk() = suspendCoroutine<Boolean> { continuation ->
        val pending = AtomicInteger(1)
        SplashAdLoader(StartupStep(this), pending, PendingCountdown(pending, continuation)).execute()
    }

    /** The main screen with the launch data. */
    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java).setData(intent.data))
        finish()
    }

    /** A step of the startup chain, run for the launcher it is given. */
    class StartupStep(private val activity: SimpleStartupActivity) {

        val appProxy: Class<*> get() = activity.javaClass

        fun getActivity(): FragmentActivity = activity
    }

    companion object {
        private const val SPLASH_TAG = "splash"

        /** The permissions the welcome dialog lists: storage, device (phone state) and location. */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
