/*
 * Room DAO for saved logins. Every read is ordered by lastTime descending, so the most recently
 * used account comes first.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface LoginAccountDao {

    @Query("SELECT * FROM login_accounts ORDER BY lastTime DESC")
    fun getAllFlow(): Flow<List<LoginAccount>>

    /**
     * Returns null when the table is empty. The Flow variant below emits again whenever the table
     * changes.
     */
    @Query("SELECT * FROM login_accounts ORDER BY lastTime DESC LIMIT 1")
    suspend fun getLastAccount(): LoginAccount?

    @Query("SELECT * FROM login_accounts ORDER BY lastTime DESC LIMIT 1")
    fun getLastAccountFlow(): Flow<LoginAccount?>

    /**
     * REPLACE overwrites the row when the account already exists, while update changes only a row
     * that is already present.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(loginAccount: LoginAccount)

    @Update
    suspend fun update(loginAccount: LoginAccount)

    @Delete
    suspend fun delete(loginAccount: LoginAccount)
}
