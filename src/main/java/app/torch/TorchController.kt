/*
 * Switches the device torch through the camera service and tracks its state in a shared flag.
 * turnOn creates the CameraManager that turnOff later uses. On API 23 and later, the torch mode is
 * set on a camera chosen by id. Below that level, turnOn only scans the system feature list.
 */
package app.torch

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.context.appContext

object TorchController {
    var isTorchOn = false
    /**
     * This is assigned only in initCameraManager. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraManager: CameraManager
    fun initCameraManager() {
        isTorchOn = false
        cameraManager = appContext.getSystemService(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 108)) as CameraManager
    }

    fun turnOn() {
        initCameraManager()
        if (isTorchOn) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 215), true)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        } else {
            val packageManager: PackageManager = appContext.getPackageManager()
            for (feature in packageManager.getSystemAvailableFeatures()) {
                if (oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 128) == feature.name) {
                    // No torch support before M: a device with a flash fails here
                    throw UninitializedPropertyAccessException(
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 118)
                    )
                }
            }
            return // no torch was turned on
        }
        // Only the API 23 and later path reaches this line, whether or not setTorchMode succeeded.
        isTorchOn = true
    }

    fun turnOff() {
        // This check keeps turnOff from touching the camera while the flag says the torch is off.
        if (!isTorchOn) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 134), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            throw UninitializedPropertyAccessException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 18))
        }
        isTorchOn = false
    }
}
