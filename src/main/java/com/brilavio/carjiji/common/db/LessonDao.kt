/*
 * Room data access for the lesson table, mostly scoped by license. deleteAndInsertAll replaces one
 * license's lessons atomically.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class LessonDao {

    /**
     * Room expands the list into one placeholder per element. An empty list matches no rows.
     */
    @Query("select * from `lesson` where license_id = :licenseId and type in (:type)")
    abstract fun getAllByLicenseId(licenseId: Int, type: List<Int>): List<Lesson>

    /**
     * This overload and the one above are blocking, not suspend. They must run off the main thread
     * unless the database allows main-thread queries.
     */
    @Query("select * from `lesson` where license_id = :licenseId")
    abstract fun getAllByLicenseId(licenseId: Int): List<Lesson>

    @Query("select * from `lesson` where id = :id")
    abstract suspend fun getById(id: Int): Lesson

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(lessons: List<Lesson>)

    @Update
    abstract suspend fun update(lesson: Lesson)

    @Query("delete from `lesson` where license_id = :licenseId")
    abstract suspend fun deleteAllByLicenseId(licenseId: Int)

    /**
     * Only the given license's lessons are removed before insertion. If either step fails, the
     * whole transaction is rolled back.
     */
    @Transaction
    open suspend fun deleteAndInsertAll(licenseId: Int, lessons: List<Lesson>) {
        deleteAllByLicenseId(licenseId)
        insertAll(lessons)
    }
}
