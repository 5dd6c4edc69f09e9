/*
 * Defines a Room database that exposes an AppDao, with a companion factory that builds it and
 * registers a migration from version 1 to 2. The database name and each migration statement are
 * produced by decoding calls at runtime. build returns a new database object on every call. The
 * companion's instance field is a separate slot that build does not touch.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.launcher.data.AppDao

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): AppDao

    companion object {
        fun build(context: Context): ScenesBatteryDatabase {
            val buildDb = Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                    byteArrayOf(),
                    42
                )
            )
            // Room needs this migration registered to upgrade an existing version 1 file; without
            // it, opening such a file fails instead of running the statements.
            buildDb.addMigrations(MIGRATION_1_2)
            return buildDb.build() as ScenesBatteryDatabase
        }

        val MIGRATION_1_2: Migration =
            object : Migration(1, 2) {
                // Runs the three statements in the order shown while Room performs the upgrade,
                // and any failing statement throws out of the migration.
                override fun migrate(js: SupportSQLiteDatabase) {
                    js.execSQL(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            28
                        )
                    )
                    js.execSQL(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            116
                        )
                    )
                    js.execSQL(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            60
                        )
                    )
                }
            }

        /**
         * Shared slot for a database object; build never assigns it, so code that wants one shared
         * instance must set it.
         */
        var instance: ScenesBatteryDatabase? = null

        init {
            // Decoded once at class load; the result is not kept.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 230)
        }
    }
}
