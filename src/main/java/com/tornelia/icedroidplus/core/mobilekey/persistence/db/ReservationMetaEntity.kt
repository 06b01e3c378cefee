/*
 * Extra data kept per reservation apart from its reservations row: whether expedited check-in was
 * tried, card info, and the captured ID document and selfie attachments, each embedded as plain
 * columns.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reservations_meta_info")
data class ReservationMetaEntity(
    @PrimaryKey val reservationId: String,
    @ColumnInfo(name = "expedited_check_in") val expeditedCheckInAttempted: Boolean,
    @Embedded val ccInfo: ReservationCcInfo?,
    @Embedded(prefix = "id_document_") val idDocumentAttachment: ReservationCapturedIdAttachment?,
    @Embedded(prefix = "selfie_file_") val selfieFileAttachment: ReservationCapturedIdAttachment?
)

data class ReservationCcInfo(
    @ColumnInfo(name = "cc_token") val cardToken: String?,
    @ColumnInfo(name = "cc_type") val cardType: String?,
    @ColumnInfo(name = "first_6_digits") val first6Digits: String?,
    @ColumnInfo(name = "last_4_digits") val last4Digits: String?,
    @ColumnInfo(name = "exp_month") val expirationMonth: Int,
    @ColumnInfo(name = "exp_year") val expirationYear: Int
)

/**
 * Stored twice in the meta row under the prefixes id_document_ and selfie_file_, giving e.g.
 * id_document_location; Room reads an embedded value back as null when all its columns are null.
 */
data class ReservationCapturedIdAttachment(
    @ColumnInfo(name = "location") val location: Uri?,
    @ColumnInfo(name = "media_type") val mediaType: String?
)
