/*
 * Room DAO for UserBooklet rows keyed by userId and bookletId. Insert replaces any row with the
 * same key. markUploadSucceed flags a row as uploaded only while its updatedAt still equals the
 * uploaded value.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UserBookletDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userBooklet: UserBooklet)

    @Update
    suspend fun update(userBooklet: UserBooklet)

    /**
     * If the row was saved again after the upload began, updatedAt differs, so the update matches
     * nothing and the newer edit stays unflagged.
     */
    @Query(
        "UPDATE user_booklet SET isUpload = 1 WHERE userId = :userId AND bookletId = :bookletId AND updatedAt = :updatedAt"
    )
    suspend fun markUploadSucceed(userId: Int, bookletId: Int, updatedAt: String)

    /**
     * updatedAt is compared as text, so newest-first holds only when the timestamp strings sort
     * lexically in time order.
     */
    @Query("SELECT * FROM user_booklet WHERE userId = :userId AND lessonId = :lessonId ORDER BY updatedAt DESC")
    suspend fun getAllByLessonId(userId: Int, lessonId: Int): List<UserBooklet>

    @Query("SELECT * FROM user_booklet WHERE userId = :userId AND bookletId = :bookletId")
    suspend fun getById(userId: Int, bookletId: Int): UserBooklet?

    @Query("SELECT * FROM user_booklet WHERE userId = :userId AND bookletId = :bookletId")
    fun getByIdFlow(userId: Int, bookletId: Int): Flow<UserBooklet?>
}
