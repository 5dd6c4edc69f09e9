/*
 * Defines a Room database at version 1 with one table of configs keyed by string. The instance is
 * built lazily, once, into app_config.db from the app component's context. On a version change
 * with no migration, the tables are dropped and recreated, losing stored configs. find yields a
 * Maybe that completes empty for an absent key, and insert replaces any row with the same key.
 */
package app.base.lib.core.data.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.core.Maybe

/**
 * 应用数据库：保存拉到的在线配置
 */
@Database(entities = [ConfigEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun configDao(): ConfigDao

    companion object {
        @JvmStatic
        val instance: AppDatabase by lazy {
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.context, AppDatabase::class.java, "app_config.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}

/** 一份保存的配置：json 与保存时间 */
@Entity(tableName = "config")
class ConfigEntity(
    @PrimaryKey val key: String,
    val config: String,
    val updateTime: Long,
)

@Dao
interface ConfigDao {
    @Query("SELECT * FROM config WHERE `key` = :key")
    fun find(key: String): Maybe<ConfigEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ConfigEntity)
}
