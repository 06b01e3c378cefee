/*
 * Defines one row of the reservations table: the stay times and check-in and check-out flags, room
 * and lock details, guest and hotel data, and the card and ID verification requirements. Room maps
 * each property to the column named in its ColumnInfo, so a property can be renamed freely, while
 * changing a column name needs matching schema changes and a new version.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.keypr.mobilesdk.digitalkey.api.IdVerificationRequirement
import com.keypr.mobilesdk.digitalkey.api.KeyprCreditCardRequirement
import com.keypr.mobilesdk.digitalkey.api.KeyprReservationState
import org.threeten.bp.Instant

/**
 * id is the primary key, so inserting a reservation with an existing id replaces the old row
 * through the DAO's REPLACE strategy. Non-null Booleans become INTEGER NOT NULL columns; the
 * Instant times and the imported enum types are stored through the database's type converters as
 * INTEGER and TEXT.
 */
@Entity(tableName = "reservations")
data class ReservationEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "external_id") val externalId: String?,
    @ColumnInfo(name = "is_assa_abloy_lock") val isAssaAbloyLock: Boolean,
    @ColumnInfo(name = "check_in_time") val checkInTime: Instant?,
    @ColumnInfo(name = "can_check_in") val canCheckIn: Boolean,
    @ColumnInfo(name = "check_out_time") val checkOutTime: Instant?,
    @ColumnInfo(name = "can_check_out") val canCheckOut: Boolean,
    @ColumnInfo(name = "room_number") val roomNumber: String?,
    @ColumnInfo(name = "room_description") val roomDescription: String?,
    @ColumnInfo(name = "is_lock_present") val isLockPresent: Boolean,
    @ColumnInfo(name = "state") val state: KeyprReservationState?,
    @ColumnInfo(name = "guest_first_name") val guestFirstName: String?,
    @ColumnInfo(name = "guest_last_name") val guestLastName: String?,
    @ColumnInfo(name = "guest_email") val guestEmail: String?,
    @ColumnInfo(name = "hotel_id") val hotelId: String?,
    @ColumnInfo(name = "hotel_name") val hotelName: String?,
    @ColumnInfo(name = "hotel_city") val hotelCity: String?,
    @ColumnInfo(name = "hotel_tos_url") val hotelTosUrl: String?,
    @ColumnInfo(name = "hotel_phone") val hotelPhone: String?,
    @ColumnInfo(name = "hotel_postal_code") val hotelPostalCode: String?,
    @ColumnInfo(name = "hotel_province") val hotelProvince: String?,
    @ColumnInfo(name = "hotel_address1") val hotelAddress1: String?,
    @ColumnInfo(name = "hotel_address2") val hotelAddress2: String?,
    @ColumnInfo(name = "hotel_country") val hotelCountry: String?,
    @ColumnInfo(name = "hotel_timezone") val hotelTimeZone: String?,
    @ColumnInfo(name = "hotel_check_in_time") val hotelCheckInTime: String?,
    @ColumnInfo(name = "hotel_expedited_check_in") val hotelExpeditedCheckInAllowed: Boolean,
    @ColumnInfo(name = "credit_card_requirement") val creditCardRequirement: KeyprCreditCardRequirement?,
    @ColumnInfo(name = "id_verification") val idVerificationRequirement: IdVerificationRequirement?,
    @ColumnInfo(name = "id_verified") val idVerified: Boolean
)
