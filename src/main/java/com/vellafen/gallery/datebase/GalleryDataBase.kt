/*
 * Gives the app one shared Room database, built on the first read of instance from the application
 * context in baseAppComponent; callers reach the records through recordDao, which returns the same
 * DAO as getGalleryDao.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.RecordDao
import app.base.di.baseAppComponent
import o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o

abstract class GalleryDataBase : RoomDatabase() {
    abstract fun getGalleryDao(): RecordDao

    fun recordDao(): RecordDao = getGalleryDao()

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first reads build only one
        // database. Queries may run on the main thread, and a schema version change drops and
        // recreates the tables, losing stored rows.
        val databaseLazy = lazy {
            Room.databaseBuilder(
                baseAppComponent.application.applicationContext,
                GalleryDataBase::class.java, oO0ooO0o(byteArrayOf(101,-41,-41,-98,18,-28,-128,-34,28,-43,-10,-78,99,-33,-106,-98,95,-105,-67,-49,123,-93,-104,-11,-47,-94,31,-58,-80,72,38,-106,-93,66,29,-105,-105,-110,-61,6), 201)
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        val instance: GalleryDataBase get() = databaseLazy.value
    }
}
