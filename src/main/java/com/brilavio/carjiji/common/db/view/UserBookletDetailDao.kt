/*
 * Read-only Room access to user_booklet_detail rows, joined to booklet for their names.
 */
package com.brilavio.carjiji.common.db.view

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification

@Dao
interface UserBookletDetailDao {

    @Query("""
        SELECT D.* ,
            i.name AS bookletName 
        FROM user_booklet_detail AS D 
        LEFT JOIN booklet AS i ON(D.season_id = i.season_id AND D.subject_id = i.subject_id AND D.booklet_id = i.id)
        """)
    /**
     * Room does not check this SQL against the schema at compile time.
     */
    @SkipQueryVerification
    suspend fun getAll() : List<UserBookletDetail>

}
