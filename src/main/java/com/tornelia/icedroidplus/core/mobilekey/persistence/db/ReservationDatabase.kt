/*
 * Room database with the reservations and meta tables at schema version 1, reached through one
 * lazily built instance per process.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [ReservationEntity::class, ReservationMetaEntity::class], version = 1)
@TypeConverters(ReservationTypeConverters::class)
abstract class ReservationDatabase : RoomDatabase() {
    abstract fun reservationDao(): ReservationDao
    abstract fun reservationMetaDao(): ReservationMetaDao

    companion object {
        @Volatile
        private var instance: ReservationDatabase? = null

        /** The program's one file-backed database. */
        @JvmStatic
        fun getInstance(context: Context): ReservationDatabase = instance ?: synchronized(this) {
            // Double-checked: the second read inside the lock stops two threads from building two
            // databases; the application context keeps no activity alive.
            instance ?: Room.databaseBuilder(context.applicationContext, ReservationDatabase::class.java, "reservations.db")
                .build().also { instance = it }
        }
    }
}
