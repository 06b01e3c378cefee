/*
 * Room DAO for the reservations table with reactive inserts, updates, deletes and reads;
 * replaceAll swaps the table content in one transaction.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class ReservationDao {
    /**
     * REPLACE deletes a row whose id conflicts and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(reservation: ReservationEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(reservations: List<ReservationEntity>): Completable

    @Update
    abstract fun update(reservation: ReservationEntity): Completable

    @Query("DELETE FROM reservations WHERE id=:reservationId")
    abstract fun delete(reservationId: String): Completable

    @Query("DELETE FROM reservations")
    abstract fun deleteAll(): Completable

    @Query("SELECT * FROM reservations")
    abstract fun getAll(): Single<List<ReservationEntity>>

    /**
     * Room re-emits the list whenever the reservations table changes.
     */
    @Query("SELECT * FROM reservations")
    abstract fun observeAll(): Flowable<List<ReservationEntity>>

    @Query("SELECT * FROM reservations WHERE id=:reservationId")
    abstract fun getById(reservationId: String): Maybe<ReservationEntity>

    /** Makes the stored reservations exactly [list]. */
    @Transaction
    open fun replaceAll(list: List<ReservationEntity>) {
        // Both calls block the caller inside the transaction Room opens for @Transaction; an empty
        // list leaves the table empty, and for duplicate ids the later entry wins.
        deleteAll().blockingAwait()
        insertAll(list).blockingAwait()
    }
}
