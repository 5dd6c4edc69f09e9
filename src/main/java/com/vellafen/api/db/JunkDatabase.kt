/*
 * A Room database of junk rules, built lazily on the first getInstance call and shared afterwards;
 * junkDao simply calls listingRepository.
 */
package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.baseAppComponent
import app.cache.room.dao.ListingRepository

abstract class JunkDatabase : RoomDatabase() {
    abstract fun listingRepository(): ListingRepository

    /** The junk-rule DAO under the name the interceptor chain uses. */
    fun junkDao(): ListingRepository = listingRepository()

    companion object {
        private val databaseLazy = lazy {
            // Allows main-thread queries; a missing migration makes Room recreate the database
            // instead of failing.
            Room.databaseBuilder(baseAppComponent.application.applicationContext, JunkDatabase::class.java, "junk_rules.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        fun getInstance(): JunkDatabase = databaseLazy.value
    }
}
