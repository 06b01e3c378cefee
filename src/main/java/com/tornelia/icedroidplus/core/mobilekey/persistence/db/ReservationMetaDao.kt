/*
 * Room DAO for the per-reservation meta rows, each keyed by reservation id.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
abstract class ReservationMetaDao {
    /**
     * REPLACE rewrites the whole row, so callers must carry over the fields they keep, as
     * photoTaken does by copying the row it read.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(reservationMeta: ReservationMetaEntity): Completable

    @Query("DELETE FROM reservations_meta_info WHERE reservationId=:reservationId")
    abstract fun delete(reservationId: String): Completable

    @Query("DELETE FROM reservations_meta_info")
    abstract fun deleteAll(): Completable

    @Query("SELECT * FROM reservations_meta_info WHERE reservationId=:reservationId")
    abstract fun getReservationMetaInfo(reservationId: String): Maybe<ReservationMetaEntity>
}
