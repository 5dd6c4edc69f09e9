/*
 * Abstract Room database that declares a single accessor, kvDao, for reaching the KvDao.
 */
package com.dn.vi.app.repo.kv

import androidx.room.RoomDatabase
import shared.app.kit.base.data.kv.KvDao

abstract class KvDatabase : RoomDatabase() {
    abstract fun kvDao(): KvDao
}
