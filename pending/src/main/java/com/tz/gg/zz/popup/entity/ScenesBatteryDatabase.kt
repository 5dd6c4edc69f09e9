package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.RoomDatabase
import app.launcher.data.AppDao

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): AppDao

    companion object {
        fun build(context: Context): ScenesBatteryDatabase {
            val buildDb = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.o000OooO(
                context,
                ScenesBatteryDatabase::class.java,
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                    byteArrayOf(),
                    42
                )
            )
            buildDb.oO0ooO0o(MIGRATION_1_2)
            return buildDb.OOOO0O0() as ScenesBatteryDatabase
        }

        val MIGRATION_1_2: oooo0000.oOo0oo0o.o0O0o0O.oO0ooO0o =
            object : oooo0000.oOo0oo0o.o0O0o0O.oO0ooO0o(1, 2) {
                override fun oO0ooO0o(js: oooo0000.o00O0O00.oO0ooO0o.OOOO0O0) {
                    js.ooOO0oOo(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            28
                        )
                    )
                    js.ooOO0oOo(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            116
                        )
                    )
                    js.ooOO0oOo(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            60
                        )
                    )
                }
            }

        var instance: ScenesBatteryDatabase? = null

        init {
            // Decoded once at class load; the result is not kept.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 230)
        }
    }
}
