/*
 * Room DAO that can clear the license_types table or replace all of its rows at once.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class LicenseTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(licenseTypes: List<LicenseType>)

    @Query("DELETE FROM license_types")
    abstract suspend fun deleteAll()

    /**
     * Because deleteAll and insertAll run in one transaction, readers never see an empty or
     * half-filled table, and rows missing from the new list are removed.
     */
    @Transaction
    open suspend fun deleteAndInsertAll(licenseTypes: List<LicenseType>) {
        deleteAll()
        insertAll(licenseTypes)
    }
}
