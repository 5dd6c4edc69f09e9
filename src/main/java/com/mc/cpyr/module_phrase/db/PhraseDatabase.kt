/*
 * Builds one lazily created Room database for phrases and exposes its DAO. The instance is made on
 * first access to database and prefilled from a packaged asset.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder
import app.data.dao2.PhraseRepository
import app.util.text.codec.bytes.ByteStringDecoder

abstract class PhraseDatabase : RoomDatabase() {
    abstract fun phraseDao(): PhraseRepository

    companion object {
        val database: Lazy<PhraseDatabase> = lazy {
            val builder = Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.context().applicationContext,
                PhraseDatabase::class.java,
                ByteStringDecoder.decode(byteArrayOf(), 89)
            )
            builder.createFromAsset(ByteStringDecoder.decode(byteArrayOf(), 205))
            // Lets queries run on the UI thread, so callers can use the DAO without moving work to
            // a background scheduler.
            builder.allowMainThreadQueries()
            // When no migration matches a schema version change, Room wipes and rebuilds the data
            // instead of throwing.
            builder.fallbackToDestructiveMigration()
            builder.build()
        }

        init {
            // decoded when the class loads; the result is not kept
            ByteStringDecoder.decode(byteArrayOf(), 223)
        }
    }

}
