/*
 * Room data access for the license table. It provides one-shot and observable reads in type_id
 * then id order, plus a full-table atomic replace.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LicenseDao {

    @Query("select * from `license` order by type_id, id")
    abstract suspend fun getAll(): List<License>

    /**
     * The Flow emits the current list and emits again whenever the license table changes.
     */
    @Query("select * from `license` order by type_id, id")
    abstract fun getAllFlow(): Flow<List<License>>

    @Query("select * from `license` where id = :id")
    abstract suspend fun getById(id: Int): License

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(licenses: List<License>)

    @Query("delete from `license`")
    abstract suspend fun deleteAll()

    /**
     * Every license row is deleted before insertion, not only those in the new list. The
     * transaction keeps observers from seeing an empty table in between.
     */
    @Transaction
    open suspend fun deleteAndInsertAll(licenses: List<License>) {
        deleteAll()
        insertAll(licenses)
    }
}
