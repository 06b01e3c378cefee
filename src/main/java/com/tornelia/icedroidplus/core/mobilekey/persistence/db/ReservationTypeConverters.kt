/*
 * Room calls these annotated functions to store each reservation field of an unsupported type as a
 * column and to read it back, in pairs with one function per direction; null passes through either
 * direction as null.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import android.net.Uri
import androidx.room.TypeConverter
import com.keypr.mobilesdk.digitalkey.api.IdVerificationRequirement
import com.keypr.mobilesdk.digitalkey.api.KeyprCreditCardRequirement
import com.keypr.mobilesdk.digitalkey.api.KeyprReservationState
import org.threeten.bp.Instant

/** Column forms of the reservation types: instants as epoch milliseconds, enums by name. */
class ReservationTypeConverters {
    /**
     * Sub-millisecond digits are dropped, so an Instant reads back equal only if it holds whole
     * milliseconds, as 1_700_000_000_123 does.
     */
    @TypeConverter
    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilli()

    @TypeConverter
    fun toInstant(epochMilli: Long?): Instant? = epochMilli?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun fromReservationState(state: KeyprReservationState?): String? = state?.name

    /**
     * valueOf throws IllegalArgumentException for a stored name that matches no constant, so
     * renaming a constant breaks reading existing rows.
     */
    @TypeConverter
    fun toReservationState(name: String?): KeyprReservationState? = name?.let { KeyprReservationState.valueOf(it) }

    @TypeConverter
    fun fromIdVerificationRequirement(requirement: IdVerificationRequirement?): String? = requirement?.name

    @TypeConverter
    fun toIdVerificationRequirement(name: String?): IdVerificationRequirement? = name?.let { IdVerificationRequirement.valueOf(it) }

    @TypeConverter
    fun fromCreditCardRequirement(requirement: KeyprCreditCardRequirement?): String? = requirement?.name

    @TypeConverter
    fun toCreditCardRequirement(name: String?): KeyprCreditCardRequirement? = name?.let { KeyprCreditCardRequirement.valueOf(it) }

    @TypeConverter
    fun fromUri(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun toUri(text: String?): Uri? = text?.let { Uri.parse(it) }
}
