/*
 * Persists reservation records in a single SQLite table through Room and maps each row to and from
 * a thirty-field entity. Writes run through two adapters and two shared statements that the
 * constructor builds once and each method reuses. The insert and update adapters bind the same
 * thirty values in the same column order. Reads turn cursor rows back into entities through one
 * shared converter instance. Each reactive method defers its SQL until subscription and wraps
 * every write in a transaction, so a failed write leaves the table unchanged.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.keypr.mobilesdk.digitalkey.api.IdVerificationRequirement;
import com.keypr.mobilesdk.digitalkey.api.KeyprCreditCardRequirement;
import com.keypr.mobilesdk.digitalkey.api.KeyprReservationState;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;

/**
 * Implements the abstract DAO methods against one RoomDatabase; every helper below is bound to
 * that database and reused across calls, so an instance should live as long as the database does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDao_Impl extends ReservationDao {
  // Handle used for every query, statement and transaction in this class; all writes begin and end
  // their transactions on it.
  private final RoomDatabase __db;

  // One converter is shared by the bind code and the read code, so a value written through a
  // from... method must map back to the same value through the matching to... method, or a round
  // trip changes the data.
  private final ReservationTypeConverters __reservationTypeConverters = new ReservationTypeConverters();

  // Holds the INSERT OR REPLACE text and the binding for one entity; the adapter reuses its
  // compiled statement across inserts.
  private final EntityInsertionAdapter<ReservationEntity> __insertionAdapterOfReservationEntity;

  // Runs the UPDATE built below; it binds all thirty columns and then the key used to find the
  // row.
  private final EntityDeletionOrUpdateAdapter<ReservationEntity> __updateAdapterOfReservationEntity;

  // Reusable DELETE-by-id statement, acquired and released around each delete call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that empties the table; acquired and released the same way as the
  // delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the four helpers, each of which supplies SQL text and
  // binding code; no SQL runs until one of the methods below is called.
  public ReservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservationEntity = new EntityInsertionAdapter<ReservationEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary-key
        // constraint makes SQLite delete the old row and insert the new one instead of failing.
        // The thirty column names line up one for one with placeholders 1 to 30, which the bind
        // method fills in the same order.
        return "INSERT OR REPLACE INTO `reservations` (`id`,`external_id`,`is_assa_abloy_lock`,`check_in_time`,`can_check_in`,`check_out_time`,`can_check_out`,`room_number`,`room_description`,`is_lock_present`,`state`,`guest_first_name`,`guest_last_name`,`guest_email`,`hotel_id`,`hotel_name`,`hotel_city`,`hotel_tos_url`,`hotel_phone`,`hotel_postal_code`,`hotel_province`,`hotel_address1`,`hotel_address2`,`hotel_country`,`hotel_timezone`,`hotel_check_in_time`,`hotel_expedited_check_in`,`credit_card_requirement`,`id_verification`,`id_verified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list exactly; binding a value at the
      // wrong index stores it in the wrong column with no error when the types are compatible.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationEntity value) {
        // Strings are null-checked before binding so that a missing value is written as SQL NULL
        // rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read paths turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isAssaAbloyLock() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        // The converter turns the Instant into a nullable Long. A null result binds NULL, so a
        // reservation without a check-in time keeps an empty column instead of a number.
        _tmp_1 = __reservationTypeConverters.fromInstant(value.getCheckInTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getCanCheckIn() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final Long _tmp_3;
        // Check-out time follows the same nullable Long path as check-in time, into column 6.
        _tmp_3 = __reservationTypeConverters.fromInstant(value.getCheckOutTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getCanCheckOut() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getRoomNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoomNumber());
        }
        if (value.getRoomDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoomDescription());
        }
        final int _tmp_5;
        _tmp_5 = value.isLockPresent() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final String _tmp_6;
        // The reservation state is stored as the converter's String form; if the converter returns
        // null, the column becomes NULL and reading it back goes through the converter's
        // toReservationState with that null.
        _tmp_6 = __reservationTypeConverters.fromReservationState(value.getState());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        if (value.getGuestFirstName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGuestFirstName());
        }
        if (value.getGuestLastName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGuestLastName());
        }
        if (value.getGuestEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGuestEmail());
        }
        if (value.getHotelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHotelId());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHotelName());
        }
        if (value.getHotelCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHotelCity());
        }
        if (value.getHotelTosUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHotelTosUrl());
        }
        if (value.getHotelPhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHotelPhone());
        }
        if (value.getHotelPostalCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHotelPostalCode());
        }
        if (value.getHotelProvince() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHotelProvince());
        }
        if (value.getHotelAddress1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHotelAddress1());
        }
        if (value.getHotelAddress2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHotelAddress2());
        }
        if (value.getHotelCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHotelCountry());
        }
        if (value.getHotelTimeZone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHotelTimeZone());
        }
        if (value.getHotelCheckInTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHotelCheckInTime());
        }
        final int _tmp_7;
        // The expedited check-in flag is a primitive boolean, so unlike the string columns it can
        // never be NULL; it is always written as 0 or 1.
        _tmp_7 = value.getHotelExpeditedCheckInAllowed() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final String _tmp_8;
        // Both requirement values are stored as the converter's String form, in columns 28 and 29,
        // with null converter results written as NULL.
        _tmp_8 = __reservationTypeConverters.fromCreditCardRequirement(value.getCreditCardRequirement());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __reservationTypeConverters.fromIdVerificationRequirement(value.getIdVerificationRequirement());
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_9);
        }
        final int _tmp_10;
        // Placeholder 30 is the last one; the thirty bound values match the thirty question marks
        // in the INSERT text.
        _tmp_10 = value.getIdVerified() ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
      }
    };
    this.__updateAdapterOfReservationEntity = new EntityDeletionOrUpdateAdapter<ReservationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its own changes and
        // raise an error. There are thirty-one placeholders: thirty in the SET list and a
        // thirty-first in the WHERE clause that finds the row to change.
        return "UPDATE OR ABORT `reservations` SET `id` = ?,`external_id` = ?,`is_assa_abloy_lock` = ?,`check_in_time` = ?,`can_check_in` = ?,`check_out_time` = ?,`can_check_out` = ?,`room_number` = ?,`room_description` = ?,`is_lock_present` = ?,`state` = ?,`guest_first_name` = ?,`guest_last_name` = ?,`guest_email` = ?,`hotel_id` = ?,`hotel_name` = ?,`hotel_city` = ?,`hotel_tos_url` = ?,`hotel_phone` = ?,`hotel_postal_code` = ?,`hotel_province` = ?,`hotel_address1` = ?,`hotel_address2` = ?,`hotel_country` = ?,`hotel_timezone` = ?,`hotel_check_in_time` = ?,`hotel_expedited_check_in` = ?,`credit_card_requirement` = ?,`id_verification` = ?,`id_verified` = ? WHERE `id` = ?";
      }

      // Binds columns 1 to 30 exactly as the insert adapter does, then adds the row key at 31; any
      // column change must be made in both adapters and in all three read paths.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        final int _tmp;
        _tmp = value.isAssaAbloyLock() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = __reservationTypeConverters.fromInstant(value.getCheckInTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getCanCheckIn() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = __reservationTypeConverters.fromInstant(value.getCheckOutTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getCanCheckOut() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getRoomNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoomNumber());
        }
        if (value.getRoomDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoomDescription());
        }
        final int _tmp_5;
        _tmp_5 = value.isLockPresent() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final String _tmp_6;
        _tmp_6 = __reservationTypeConverters.fromReservationState(value.getState());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        if (value.getGuestFirstName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGuestFirstName());
        }
        if (value.getGuestLastName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGuestLastName());
        }
        if (value.getGuestEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGuestEmail());
        }
        if (value.getHotelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHotelId());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHotelName());
        }
        if (value.getHotelCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHotelCity());
        }
        if (value.getHotelTosUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHotelTosUrl());
        }
        if (value.getHotelPhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHotelPhone());
        }
        if (value.getHotelPostalCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHotelPostalCode());
        }
        if (value.getHotelProvince() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHotelProvince());
        }
        if (value.getHotelAddress1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHotelAddress1());
        }
        if (value.getHotelAddress2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHotelAddress2());
        }
        if (value.getHotelCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHotelCountry());
        }
        if (value.getHotelTimeZone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHotelTimeZone());
        }
        if (value.getHotelCheckInTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHotelCheckInTime());
        }
        final int _tmp_7;
        _tmp_7 = value.getHotelExpeditedCheckInAllowed() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final String _tmp_8;
        _tmp_8 = __reservationTypeConverters.fromCreditCardRequirement(value.getCreditCardRequirement());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __reservationTypeConverters.fromIdVerificationRequirement(value.getIdVerificationRequirement());
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.getIdVerified() ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        // The WHERE key comes from the same entity id that SET writes to column 1, so an update
        // can only overwrite the row that already has this id and cannot change a row's id. A null
        // id binds NULL, and id = NULL is never true in SQL, so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the reservation id bound in delete.
        final String _query = "DELETE FROM reservations WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so it removes every row in the table.
        final String _query = "DELETE FROM reservations";
        return _query;
      }
    };
  }

  // Nothing is written when this method returns; the insert runs each time the Completable is
  // subscribed, on whatever thread or scheduler the subscriber uses.
  @Override
  public Completable insert(final ReservationEntity reservation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs inside a transaction so it is committed as one unit together with any
        // changes made on the same connection in between.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservationEntity.insert(reservation);
          // The success mark must come before endTransaction; if the insert throws, this line is
          // skipped and endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on success and on failure, so the transaction is always closed and the connection
          // is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts the whole list in one transaction: if any single insert throws, none of the list's
  // rows are kept. An empty list opens and commits a transaction that writes nothing.
  @Override
  public Completable insertAll(final List<ReservationEntity> reservations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the INSERT OR REPLACE once per element in list order,
          // reusing one compiled statement.
          __insertionAdapterOfReservationEntity.insert(reservations);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The update is deferred to subscription like insert; if no row has the entity's id, the UPDATE
  // matches nothing and the Completable still completes normally.
  @Override
  public Completable update(final ReservationEntity reservation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter and runs the UPDATE once for it.
          __updateAdapterOfReservationEntity.handle(reservation);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Unlike the other writes this is not reactive: it runs at once on the calling thread and blocks
  // it until the transaction ends.
  @Override
  public void replaceAll(final List<ReservationEntity> list) {
    __db.beginTransaction();
    try {
      // Whatever the superclass method writes runs inside this one transaction, so its changes
      // commit together or, if it throws, are all rolled back.
      super.replaceAll(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The delete is deferred to subscription; each subscription acquires the shared statement, binds
  // the id and removes the matching row.
  @Override
  public Completable delete(final String reservationId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts; the value bound here
        // is what the DELETE uses.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null id binds NULL, and id = NULL is never true in SQL, so a null id deletes nothing
        // and still completes normally.
        if (reservationId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, reservationId);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so deleting an id that is not stored completes just
          // like deleting one that is.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released only after endTransaction and inside finally, so the shared statement goes
          // back for reuse even when the DELETE throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Deferred like delete; on each subscription it clears the whole table in one transaction and
  // completes even if the table was already empty.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Reads the table once per subscription and emits all rows as one list; an empty table yields an
  // empty list rather than an error.
  @Override
  public Single<List<ReservationEntity>> getAll() {
    final String _sql = "SELECT * FROM reservations";
    // Takes a query object from Room's pool with zero bind arguments; it is built now but run only
    // when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on each subscription, so resubscribing re-reads the table and picks up
    // rows written since the last read.
    return RxRoom.createSingle(new Callable<List<ReservationEntity>>() {
      @Override
      public List<ReservationEntity> call() throws Exception {
        // Runs the query on the database with no cancellation signal; the cursor must be closed in
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so each row is read by
          // position; a missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfIsAssaAbloyLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assa_abloy_lock");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
          final int _cursorIndexOfCanCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "can_check_in");
          final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
          final int _cursorIndexOfCanCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "can_check_out");
          final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "room_number");
          final int _cursorIndexOfRoomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "room_description");
          final int _cursorIndexOfIsLockPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lock_present");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGuestFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_first_name");
          final int _cursorIndexOfGuestLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_last_name");
          final int _cursorIndexOfGuestEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_email");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
          final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_name");
          final int _cursorIndexOfHotelCity = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_city");
          final int _cursorIndexOfHotelTosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_tos_url");
          final int _cursorIndexOfHotelPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_phone");
          final int _cursorIndexOfHotelPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_postal_code");
          final int _cursorIndexOfHotelProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_province");
          final int _cursorIndexOfHotelAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_address1");
          final int _cursorIndexOfHotelAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_address2");
          final int _cursorIndexOfHotelCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_country");
          final int _cursorIndexOfHotelTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_timezone");
          final int _cursorIndexOfHotelCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_check_in_time");
          final int _cursorIndexOfHotelExpeditedCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_expedited_check_in");
          final int _cursorIndexOfCreditCardRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_card_requirement");
          final int _cursorIndexOfIdVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "id_verification");
          final int _cursorIndexOfIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "id_verified");
          // The list is sized to the cursor's row count up front, so adding rows never forces it
          // to grow.
          final List<ReservationEntity> _result = new ArrayList<ReservationEntity>(_cursor.getCount());
          // Each row becomes one entity in cursor order; with no rows the loop never runs and the
          // empty list is returned.
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final boolean _tmpIsAssaAbloyLock;
            final int _tmp;
            // Reads the stored integer and treats any non-zero value as true, so 1 gives true and
            // 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsAssaAbloyLock);
            _tmpIsAssaAbloyLock = _tmp != 0;
            final Long _tmp_1;
            // getLong returns a primitive that cannot express NULL, so the column is checked first
            // and a missing time stays null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Instant _tmpCheckInTime;
            // The converter turns the nullable Long back into an Instant, matching fromInstant on
            // the write side.
            _tmpCheckInTime = __reservationTypeConverters.toInstant(_tmp_1);
            final boolean _tmpCanCheckIn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCheckIn);
            _tmpCanCheckIn = _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCheckOutTime);
            }
            final Instant _tmpCheckOutTime;
            _tmpCheckOutTime = __reservationTypeConverters.toInstant(_tmp_3);
            final boolean _tmpCanCheckOut;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanCheckOut);
            _tmpCanCheckOut = _tmp_4 != 0;
            final String _tmpRoomNumber;
            _tmpRoomNumber = _cursor.getString(_cursorIndexOfRoomNumber);
            final String _tmpRoomDescription;
            _tmpRoomDescription = _cursor.getString(_cursorIndexOfRoomDescription);
            final boolean _tmpIsLockPresent;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLockPresent);
            _tmpIsLockPresent = _tmp_5 != 0;
            final KeyprReservationState _tmpState;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfState);
            // The stored String goes back through the converter to the reservation-state type, the
            // reverse of fromReservationState in the adapters.
            _tmpState = __reservationTypeConverters.toReservationState(_tmp_6);
            final String _tmpGuestFirstName;
            _tmpGuestFirstName = _cursor.getString(_cursorIndexOfGuestFirstName);
            final String _tmpGuestLastName;
            _tmpGuestLastName = _cursor.getString(_cursorIndexOfGuestLastName);
            final String _tmpGuestEmail;
            _tmpGuestEmail = _cursor.getString(_cursorIndexOfGuestEmail);
            final String _tmpHotelId;
            _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            final String _tmpHotelName;
            _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
            final String _tmpHotelCity;
            _tmpHotelCity = _cursor.getString(_cursorIndexOfHotelCity);
            final String _tmpHotelTosUrl;
            _tmpHotelTosUrl = _cursor.getString(_cursorIndexOfHotelTosUrl);
            final String _tmpHotelPhone;
            _tmpHotelPhone = _cursor.getString(_cursorIndexOfHotelPhone);
            final String _tmpHotelPostalCode;
            _tmpHotelPostalCode = _cursor.getString(_cursorIndexOfHotelPostalCode);
            final String _tmpHotelProvince;
            _tmpHotelProvince = _cursor.getString(_cursorIndexOfHotelProvince);
            final String _tmpHotelAddress1;
            _tmpHotelAddress1 = _cursor.getString(_cursorIndexOfHotelAddress1);
            final String _tmpHotelAddress2;
            _tmpHotelAddress2 = _cursor.getString(_cursorIndexOfHotelAddress2);
            final String _tmpHotelCountry;
            _tmpHotelCountry = _cursor.getString(_cursorIndexOfHotelCountry);
            final String _tmpHotelTimeZone;
            _tmpHotelTimeZone = _cursor.getString(_cursorIndexOfHotelTimeZone);
            final String _tmpHotelCheckInTime;
            _tmpHotelCheckInTime = _cursor.getString(_cursorIndexOfHotelCheckInTime);
            final boolean _tmpHotelExpeditedCheckInAllowed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHotelExpeditedCheckIn);
            _tmpHotelExpeditedCheckInAllowed = _tmp_7 != 0;
            final KeyprCreditCardRequirement _tmpCreditCardRequirement;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreditCardRequirement);
            // Both requirement columns are read as Strings and mapped back through the converter,
            // mirroring the write side.
            _tmpCreditCardRequirement = __reservationTypeConverters.toCreditCardRequirement(_tmp_8);
            final IdVerificationRequirement _tmpIdVerificationRequirement;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfIdVerification);
            _tmpIdVerificationRequirement = __reservationTypeConverters.toIdVerificationRequirement(_tmp_9);
            final boolean _tmpIdVerified;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIdVerified);
            _tmpIdVerified = _tmp_10 != 0;
            // The thirty values are passed positionally, so their order must match the entity
            // constructor's parameter order exactly.
            _result.add(new ReservationEntity(_tmpId,_tmpExternalId,_tmpIsAssaAbloyLock,_tmpCheckInTime,_tmpCanCheckIn,_tmpCheckOutTime,_tmpCanCheckOut,_tmpRoomNumber,_tmpRoomDescription,_tmpIsLockPresent,_tmpState,_tmpGuestFirstName,_tmpGuestLastName,_tmpGuestEmail,_tmpHotelId,_tmpHotelName,_tmpHotelCity,_tmpHotelTosUrl,_tmpHotelPhone,_tmpHotelPostalCode,_tmpHotelProvince,_tmpHotelAddress1,_tmpHotelAddress2,_tmpHotelCountry,_tmpHotelTimeZone,_tmpHotelCheckInTime,_tmpHotelExpeditedCheckInAllowed,_tmpCreditCardRequirement,_tmpIdVerificationRequirement,_tmpIdVerified));
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a converter
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // The pooled query object is not released after each run because the Single may be
      // subscribed again; it goes back to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the full list when subscribed and then again each time Room reports that the
  // reservations table changed, so observers see writes made through any method above.
  @Override
  public Flowable<List<ReservationEntity>> observeAll() {
    final String _sql = "SELECT * FROM reservations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a transaction, and the table-name array limits
    // re-queries to changes in the reservations table.
    return RxRoom.createFlowable(__db, false, new String[]{"reservations"}, new Callable<List<ReservationEntity>>() {
      @Override
      public List<ReservationEntity> call() throws Exception {
        // Each emission is a fresh query, so every list reflects the table at the moment of that
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on each emission, since every run opens a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfIsAssaAbloyLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assa_abloy_lock");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
          final int _cursorIndexOfCanCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "can_check_in");
          final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
          final int _cursorIndexOfCanCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "can_check_out");
          final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "room_number");
          final int _cursorIndexOfRoomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "room_description");
          final int _cursorIndexOfIsLockPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lock_present");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGuestFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_first_name");
          final int _cursorIndexOfGuestLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_last_name");
          final int _cursorIndexOfGuestEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_email");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
          final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_name");
          final int _cursorIndexOfHotelCity = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_city");
          final int _cursorIndexOfHotelTosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_tos_url");
          final int _cursorIndexOfHotelPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_phone");
          final int _cursorIndexOfHotelPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_postal_code");
          final int _cursorIndexOfHotelProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_province");
          final int _cursorIndexOfHotelAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_address1");
          final int _cursorIndexOfHotelAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_address2");
          final int _cursorIndexOfHotelCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_country");
          final int _cursorIndexOfHotelTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_timezone");
          final int _cursorIndexOfHotelCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_check_in_time");
          final int _cursorIndexOfHotelExpeditedCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_expedited_check_in");
          final int _cursorIndexOfCreditCardRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_card_requirement");
          final int _cursorIndexOfIdVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "id_verification");
          final int _cursorIndexOfIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "id_verified");
          final List<ReservationEntity> _result = new ArrayList<ReservationEntity>(_cursor.getCount());
          // Row mapping matches getAll: booleans from non-zero integers, times through the null
          // check, and stored Strings back through the converter.
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final boolean _tmpIsAssaAbloyLock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssaAbloyLock);
            _tmpIsAssaAbloyLock = _tmp != 0;
            final Long _tmp_1;
            // The NULL check again keeps a missing check-in time as null rather than a number.
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Instant _tmpCheckInTime;
            _tmpCheckInTime = __reservationTypeConverters.toInstant(_tmp_1);
            final boolean _tmpCanCheckIn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCheckIn);
            _tmpCanCheckIn = _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCheckOutTime);
            }
            final Instant _tmpCheckOutTime;
            _tmpCheckOutTime = __reservationTypeConverters.toInstant(_tmp_3);
            final boolean _tmpCanCheckOut;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanCheckOut);
            _tmpCanCheckOut = _tmp_4 != 0;
            final String _tmpRoomNumber;
            _tmpRoomNumber = _cursor.getString(_cursorIndexOfRoomNumber);
            final String _tmpRoomDescription;
            _tmpRoomDescription = _cursor.getString(_cursorIndexOfRoomDescription);
            final boolean _tmpIsLockPresent;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLockPresent);
            _tmpIsLockPresent = _tmp_5 != 0;
            final KeyprReservationState _tmpState;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __reservationTypeConverters.toReservationState(_tmp_6);
            final String _tmpGuestFirstName;
            _tmpGuestFirstName = _cursor.getString(_cursorIndexOfGuestFirstName);
            final String _tmpGuestLastName;
            _tmpGuestLastName = _cursor.getString(_cursorIndexOfGuestLastName);
            final String _tmpGuestEmail;
            _tmpGuestEmail = _cursor.getString(_cursorIndexOfGuestEmail);
            final String _tmpHotelId;
            _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            final String _tmpHotelName;
            _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
            final String _tmpHotelCity;
            _tmpHotelCity = _cursor.getString(_cursorIndexOfHotelCity);
            final String _tmpHotelTosUrl;
            _tmpHotelTosUrl = _cursor.getString(_cursorIndexOfHotelTosUrl);
            final String _tmpHotelPhone;
            _tmpHotelPhone = _cursor.getString(_cursorIndexOfHotelPhone);
            final String _tmpHotelPostalCode;
            _tmpHotelPostalCode = _cursor.getString(_cursorIndexOfHotelPostalCode);
            final String _tmpHotelProvince;
            _tmpHotelProvince = _cursor.getString(_cursorIndexOfHotelProvince);
            final String _tmpHotelAddress1;
            _tmpHotelAddress1 = _cursor.getString(_cursorIndexOfHotelAddress1);
            final String _tmpHotelAddress2;
            _tmpHotelAddress2 = _cursor.getString(_cursorIndexOfHotelAddress2);
            final String _tmpHotelCountry;
            _tmpHotelCountry = _cursor.getString(_cursorIndexOfHotelCountry);
            final String _tmpHotelTimeZone;
            _tmpHotelTimeZone = _cursor.getString(_cursorIndexOfHotelTimeZone);
            final String _tmpHotelCheckInTime;
            _tmpHotelCheckInTime = _cursor.getString(_cursorIndexOfHotelCheckInTime);
            final boolean _tmpHotelExpeditedCheckInAllowed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHotelExpeditedCheckIn);
            _tmpHotelExpeditedCheckInAllowed = _tmp_7 != 0;
            final KeyprCreditCardRequirement _tmpCreditCardRequirement;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreditCardRequirement);
            _tmpCreditCardRequirement = __reservationTypeConverters.toCreditCardRequirement(_tmp_8);
            final IdVerificationRequirement _tmpIdVerificationRequirement;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfIdVerification);
            _tmpIdVerificationRequirement = __reservationTypeConverters.toIdVerificationRequirement(_tmp_9);
            final boolean _tmpIdVerified;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIdVerified);
            _tmpIdVerified = _tmp_10 != 0;
            // Each emitted list is newly built, so changing one list does not affect later
            // emissions.
            _result.add(new ReservationEntity(_tmpId,_tmpExternalId,_tmpIsAssaAbloyLock,_tmpCheckInTime,_tmpCanCheckIn,_tmpCheckOutTime,_tmpCanCheckOut,_tmpRoomNumber,_tmpRoomDescription,_tmpIsLockPresent,_tmpState,_tmpGuestFirstName,_tmpGuestLastName,_tmpGuestEmail,_tmpHotelId,_tmpHotelName,_tmpHotelCity,_tmpHotelTosUrl,_tmpHotelPhone,_tmpHotelPostalCode,_tmpHotelProvince,_tmpHotelAddress1,_tmpHotelAddress2,_tmpHotelCountry,_tmpHotelTimeZone,_tmpHotelCheckInTime,_tmpHotelExpeditedCheckInAllowed,_tmpCreditCardRequirement,_tmpIdVerificationRequirement,_tmpIdVerified));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is finalized, since the Flowable keeps re-running the same
      // query object for each table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one reservation by id and emits it, or completes with no value when no row matches.
  @Override
  public Maybe<ReservationEntity> getById(final String reservationId) {
    final String _sql = "SELECT * FROM reservations WHERE id=?";
    // The one bind argument is set right away, at call time, so every subscription to the returned
    // Maybe searches for the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which id = NULL never matches, so the Maybe completes empty.
    if (reservationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reservationId);
    }
    // A plain Maybe, not tied to table changes: it reads once per subscription and does not
    // re-emit after later writes.
    return Maybe.fromCallable(new Callable<ReservationEntity>() {
      @Override
      public ReservationEntity call() throws Exception {
        // Opens the cursor for the bound id; it is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfIsAssaAbloyLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assa_abloy_lock");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
          final int _cursorIndexOfCanCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "can_check_in");
          final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
          final int _cursorIndexOfCanCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "can_check_out");
          final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "room_number");
          final int _cursorIndexOfRoomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "room_description");
          final int _cursorIndexOfIsLockPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lock_present");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGuestFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_first_name");
          final int _cursorIndexOfGuestLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_last_name");
          final int _cursorIndexOfGuestEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_email");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
          final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_name");
          final int _cursorIndexOfHotelCity = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_city");
          final int _cursorIndexOfHotelTosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_tos_url");
          final int _cursorIndexOfHotelPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_phone");
          final int _cursorIndexOfHotelPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_postal_code");
          final int _cursorIndexOfHotelProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_province");
          final int _cursorIndexOfHotelAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_address1");
          final int _cursorIndexOfHotelAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_address2");
          final int _cursorIndexOfHotelCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_country");
          final int _cursorIndexOfHotelTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_timezone");
          final int _cursorIndexOfHotelCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_check_in_time");
          final int _cursorIndexOfHotelExpeditedCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_expedited_check_in");
          final int _cursorIndexOfCreditCardRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_card_requirement");
          final int _cursorIndexOfIdVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "id_verification");
          final int _cursorIndexOfIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "id_verified");
          final ReservationEntity _result;
          // Only the first row is mapped; any further rows with the same id would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final boolean _tmpIsAssaAbloyLock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssaAbloyLock);
            _tmpIsAssaAbloyLock = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCheckInTime);
            }
            final Instant _tmpCheckInTime;
            _tmpCheckInTime = __reservationTypeConverters.toInstant(_tmp_1);
            final boolean _tmpCanCheckIn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCheckIn);
            _tmpCanCheckIn = _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCheckOutTime);
            }
            final Instant _tmpCheckOutTime;
            _tmpCheckOutTime = __reservationTypeConverters.toInstant(_tmp_3);
            final boolean _tmpCanCheckOut;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanCheckOut);
            _tmpCanCheckOut = _tmp_4 != 0;
            final String _tmpRoomNumber;
            _tmpRoomNumber = _cursor.getString(_cursorIndexOfRoomNumber);
            final String _tmpRoomDescription;
            _tmpRoomDescription = _cursor.getString(_cursorIndexOfRoomDescription);
            final boolean _tmpIsLockPresent;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLockPresent);
            _tmpIsLockPresent = _tmp_5 != 0;
            final KeyprReservationState _tmpState;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __reservationTypeConverters.toReservationState(_tmp_6);
            final String _tmpGuestFirstName;
            _tmpGuestFirstName = _cursor.getString(_cursorIndexOfGuestFirstName);
            final String _tmpGuestLastName;
            _tmpGuestLastName = _cursor.getString(_cursorIndexOfGuestLastName);
            final String _tmpGuestEmail;
            _tmpGuestEmail = _cursor.getString(_cursorIndexOfGuestEmail);
            final String _tmpHotelId;
            _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            final String _tmpHotelName;
            _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
            final String _tmpHotelCity;
            _tmpHotelCity = _cursor.getString(_cursorIndexOfHotelCity);
            final String _tmpHotelTosUrl;
            _tmpHotelTosUrl = _cursor.getString(_cursorIndexOfHotelTosUrl);
            final String _tmpHotelPhone;
            _tmpHotelPhone = _cursor.getString(_cursorIndexOfHotelPhone);
            final String _tmpHotelPostalCode;
            _tmpHotelPostalCode = _cursor.getString(_cursorIndexOfHotelPostalCode);
            final String _tmpHotelProvince;
            _tmpHotelProvince = _cursor.getString(_cursorIndexOfHotelProvince);
            final String _tmpHotelAddress1;
            _tmpHotelAddress1 = _cursor.getString(_cursorIndexOfHotelAddress1);
            final String _tmpHotelAddress2;
            _tmpHotelAddress2 = _cursor.getString(_cursorIndexOfHotelAddress2);
            final String _tmpHotelCountry;
            _tmpHotelCountry = _cursor.getString(_cursorIndexOfHotelCountry);
            final String _tmpHotelTimeZone;
            _tmpHotelTimeZone = _cursor.getString(_cursorIndexOfHotelTimeZone);
            final String _tmpHotelCheckInTime;
            _tmpHotelCheckInTime = _cursor.getString(_cursorIndexOfHotelCheckInTime);
            final boolean _tmpHotelExpeditedCheckInAllowed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHotelExpeditedCheckIn);
            _tmpHotelExpeditedCheckInAllowed = _tmp_7 != 0;
            final KeyprCreditCardRequirement _tmpCreditCardRequirement;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreditCardRequirement);
            _tmpCreditCardRequirement = __reservationTypeConverters.toCreditCardRequirement(_tmp_8);
            final IdVerificationRequirement _tmpIdVerificationRequirement;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfIdVerification);
            _tmpIdVerificationRequirement = __reservationTypeConverters.toIdVerificationRequirement(_tmp_9);
            final boolean _tmpIdVerified;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIdVerified);
            _tmpIdVerified = _tmp_10 != 0;
            // Builds the entity with the same positional order used by the list reads.
            _result = new ReservationEntity(_tmpId,_tmpExternalId,_tmpIsAssaAbloyLock,_tmpCheckInTime,_tmpCanCheckIn,_tmpCheckOutTime,_tmpCanCheckOut,_tmpRoomNumber,_tmpRoomDescription,_tmpIsLockPresent,_tmpState,_tmpGuestFirstName,_tmpGuestLastName,_tmpGuestEmail,_tmpHotelId,_tmpHotelName,_tmpHotelCity,_tmpHotelTosUrl,_tmpHotelPhone,_tmpHotelPostalCode,_tmpHotelProvince,_tmpHotelAddress1,_tmpHotelAddress2,_tmpHotelCountry,_tmpHotelTimeZone,_tmpHotelCheckInTime,_tmpHotelExpeditedCheckInAllowed,_tmpCreditCardRequirement,_tmpIdVerificationRequirement,_tmpIdVerified);
          } else {
            // Returning null from the Callable makes Maybe.fromCallable complete without a value
            // instead of signalling an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released whether a row was found, none was found,
          // or mapping threw.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the Callable is finalized, because the Maybe can
      // be subscribed again with the same bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
