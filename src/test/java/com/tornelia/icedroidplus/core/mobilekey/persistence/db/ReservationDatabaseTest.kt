/*
 * Robolectric tests of the reservation and reservation meta DAOs against an in-memory Room
 * database. JUnit makes a new instance per test, so each test gets a fresh empty database, which
 * the after-method closes. Rows are compared as whole entities, so every column must survive the
 * type converters unchanged. The reactive results are awaited on the test thread.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db

import android.net.Uri
import androidx.room.Room
import com.keypr.mobilesdk.digitalkey.api.IdVerificationRequirement
import com.keypr.mobilesdk.digitalkey.api.KeyprCreditCardRequirement
import com.keypr.mobilesdk.digitalkey.api.KeyprReservationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class ReservationDatabaseTest {
    /**
     * Main thread queries are allowed because every test blocks on its results on the calling
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReservationDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val reservations = db.reservationDao()
    private val metaInfo = db.reservationMetaDao()

    @After
    fun close() {
        db.close()
    }

    /**
     * Every column gets a value, and the instants carry milliseconds (123 and 456), so the
     * epoch-millisecond round trip is checked exactly.
     */
    private fun reservation(id: String) = ReservationEntity(
        id, "ext-$id", true, Instant.ofEpochMilli(1_700_000_000_123), false, Instant.ofEpochMilli(1_700_086_400_456),
        true, "101", "Sea view", true, KeyprReservationState.CHECKED_IN, "Ada", "Lovelace", "ada@example.com",
        "H1", "Harbour Hotel", "Lisbon", "https://example.com/tos", "+351 1", "1000", "Lisboa", "Rua 1", "Floor 2",
        "PT", "Europe/Lisbon", "15:00", true, KeyprCreditCardRequirement.REQUIRED, IdVerificationRequirement.OPTIONAL, true
    )

    private fun ids() = reservations.getAll().blockingGet().map { it.id }.sorted()

    @Test
    fun insertThenGetByIdGivesBackEveryColumn() {
        val full = reservation("R1")
        // Null goes in each nullable column and false in each flag, so null must read back as
        // null.
        val sparse = ReservationEntity(
            "R2", null, false, null, true, null, false, null, null, false, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, false, null, null, false
        )
        reservations.insert(full).blockingAwait()
        reservations.insert(sparse).blockingAwait()

        assertEquals(full, reservations.getById("R1").blockingGet())
        assertEquals(sparse, reservations.getById("R2").blockingGet())
    }

    @Test
    fun getByIdOfUnknownIdCompletesEmpty() {
        // An unknown id completes the lookup without a value instead of erroring.
        reservations.getById("missing").test().assertNoValues().assertComplete()
    }

    @Test
    fun insertAllThenGetAll() {
        reservations.insertAll(listOf(reservation("R1"), reservation("R2"))).blockingAwait()

        // The rows are compared as sets, since the order of getAll is not part of the check.
        assertEquals(setOf(reservation("R1"), reservation("R2")), reservations.getAll().blockingGet().toSet())
    }

    @Test
    fun updateChangesTheStoredRow() {
        reservations.insert(reservation("R1")).blockingAwait()
        val changed = reservation("R1").copy(roomNumber = "202", state = KeyprReservationState.CHECKED_OUT, checkInTime = null)

        reservations.update(changed).blockingAwait()

        // The table must hold only the changed row, so the update replaced the stored R1 rather
        // than adding a second one, and the cleared check-in time reads back null.
        assertEquals(listOf(changed), reservations.getAll().blockingGet())
    }

    @Test
    fun replaceAllLeavesExactlyTheNewList() {
        reservations.insertAll(listOf(reservation("R1"), reservation("R2"))).blockingAwait()

        // replaceAll is called without awaiting; afterwards R1 must be gone, R2 must carry room
        // 303 and R3 must be present.
        reservations.replaceAll(listOf(reservation("R2").copy(roomNumber = "303"), reservation("R3")))

        assertEquals(setOf(reservation("R2").copy(roomNumber = "303"), reservation("R3")), reservations.getAll().blockingGet().toSet())
    }

    @Test
    fun deleteRemovesOneAndDeleteAllTheRest() {
        reservations.insertAll(listOf(reservation("R1"), reservation("R2"), reservation("R3"))).blockingAwait()

        reservations.delete("R2").blockingAwait()
        // ids() sorts the ids, so the check does not depend on row order.
        assertEquals(listOf("R1", "R3"), ids())

        reservations.deleteAll().blockingAwait()
        assertEquals(emptyList<String>(), ids())
    }

    @Test
    fun observeAllEmitsAgainAfterAWrite() {
        val observer = reservations.observeAll().test()
        // Waits for the first emission, the empty table, before inserting, so the two values are
        // the empty list, then the list with R1.
        observer.awaitCount(1)

        reservations.insert(reservation("R1")).blockingAwait()

        observer.awaitCount(2)
        assertEquals(listOf(emptyList(), listOf(reservation("R1"))), observer.values())
        observer.dispose()
    }

    /**
     * Card details and two file URIs per id, so the Uri converter and the nested values are both
     * exercised.
     */
    private fun meta(id: String) = ReservationMetaEntity(
        id, true, ReservationCcInfo("tok", "VISA", "411111", "1111", 12, 2030),
        ReservationCapturedIdAttachment(Uri.parse("file:///files/$id-IdDocument.jpg"), "image/jpeg"),
        ReservationCapturedIdAttachment(Uri.parse("file:///files/$id-Selfie.jpg"), "image/jpeg")
    )

    @Test
    fun metaInfoWithCardAndAttachmentsReadsBackEqual() {
        metaInfo.insert(meta("R1")).blockingAwait()

        assertEquals(meta("R1"), metaInfo.getReservationMetaInfo("R1").blockingGet())
    }

    @Test
    fun metaInfoWithoutCardOrAttachmentsReadsBackNulls() {
        metaInfo.insert(ReservationMetaEntity("R1", false, null, null, null)).blockingAwait()

        val stored = metaInfo.getReservationMetaInfo("R1").blockingGet()
        assertNull(stored.ccInfo)
        assertNull(stored.idDocumentAttachment)
        assertNull(stored.selfieFileAttachment)
    }

    @Test
    fun secondMetaInfoInsertReplacesTheFirst() {
        metaInfo.insert(meta("R1")).blockingAwait()
        // Same id with other values; reading back the second means that insert replaces an
        // existing row.
        val second = ReservationMetaEntity("R1", false, null, meta("R1").idDocumentAttachment, null)

        metaInfo.insert(second).blockingAwait()

        assertEquals(second, metaInfo.getReservationMetaInfo("R1").blockingGet())
    }

    @Test
    fun metaInfoDeleteRemovesOneAndDeleteAllTheRest() {
        metaInfo.insert(meta("R1")).blockingAwait()
        metaInfo.insert(meta("R2")).blockingAwait()

        metaInfo.delete("R1").blockingAwait()
        // After delete, the lookup of R1 completes empty while R2 stays readable.
        metaInfo.getReservationMetaInfo("R1").test().assertNoValues().assertComplete()
        assertEquals(meta("R2"), metaInfo.getReservationMetaInfo("R2").blockingGet())

        metaInfo.deleteAll().blockingAwait()
        metaInfo.getReservationMetaInfo("R2").test().assertNoValues().assertComplete()
    }
}
