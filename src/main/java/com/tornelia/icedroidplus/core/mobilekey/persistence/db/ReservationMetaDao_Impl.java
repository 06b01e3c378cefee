/*
 * Stores and reads one row of per-reservation metadata in `reservations_meta_info`: an expedited
 * check-in flag, optional card details, and two optional captured attachments (ID document and
 * selfie). Attachment locations are `Uri` values turned into text and back by the single
 * `ReservationTypeConverters` instance. Writes go through the insertion adapter or one of two
 * shared delete statements, each wrapped in a transaction on `__db`, and nothing touches the
 * database until the returned `Completable` or `Maybe` is subscribed. The read maps the twelve
 * columns back, rebuilding each nested object only when at least one of its columns is non-null.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationMetaDao_Impl extends ReservationMetaDao {
  private final RoomDatabase __db;

  // Binds an entity into the twelve placeholders of an INSERT OR REPLACE, so a row that collides
  // on a key constraint is replaced as a whole instead of making the insert fail.
  private final EntityInsertionAdapter<ReservationMetaEntity> __insertionAdapterOfReservationMetaEntity;

  private final ReservationTypeConverters __reservationTypeConverters = new ReservationTypeConverters();

  // Shared statements are compiled once and lent out by `acquire`, then handed back by `release`
  // in `delete` and `deleteAll`.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReservationMetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservationMetaEntity = new EntityInsertionAdapter<ReservationMetaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservations_meta_info` (`reservationId`,`expedited_check_in`,`cc_token`,`cc_type`,`first_6_digits`,`last_4_digits`,`exp_month`,`exp_year`,`id_document_location`,`id_document_media_type`,`selfie_file_location`,`selfie_file_media_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationMetaEntity value) {
        // Bind indices follow the column order in `createQuery`: 1 is the reservation id, 2 the
        // flag, 3 to 8 the card, 9 and 10 the ID document, and 11 and 12 the selfie.
        if (value.getReservationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReservationId());
        }
        final int _tmp;
        // The flag is stored as 1 or 0; the read side treats any non-zero integer as true.
        _tmp = value.getExpeditedCheckInAttempted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final ReservationCcInfo _tmpCcInfo = value.getCcInfo();
        // A null `ccInfo` writes NULL into all six card columns, which `getReservationMetaInfo`
        // turns back into a null `ccInfo`.
        if (_tmpCcInfo != null) {
          if (_tmpCcInfo.getCardToken() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpCcInfo.getCardToken());
          }
          if (_tmpCcInfo.getCardType() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCcInfo.getCardType());
          }
          if (_tmpCcInfo.getFirst6Digits() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCcInfo.getFirst6Digits());
          }
          if (_tmpCcInfo.getLast4Digits() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCcInfo.getLast4Digits());
          }
          // Month and year are bound as numbers even when every card string is null. A present
          // `ccInfo` therefore never leaves all six columns NULL. For example, a `ccInfo` with
          // null strings and month 0, year 0 reads back as a `ReservationCcInfo` with 0 and 0, not
          // as null.
          stmt.bindLong(7, _tmpCcInfo.getExpirationMonth());
          stmt.bindLong(8, _tmpCcInfo.getExpirationYear());
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        final ReservationCapturedIdAttachment _tmpIdDocumentAttachment = value.getIdDocumentAttachment();
        // An absent attachment writes NULL into both of its columns. A present attachment whose
        // converted location and media type are both null writes the same two NULLs and so reads
        // back as a null attachment.
        if (_tmpIdDocumentAttachment != null) {
          final String _tmp_1 = __reservationTypeConverters.fromUri(_tmpIdDocumentAttachment.getLocation());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
          if (_tmpIdDocumentAttachment.getMediaType() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpIdDocumentAttachment.getMediaType());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        final ReservationCapturedIdAttachment _tmpSelfieFileAttachment = value.getSelfieFileAttachment();
        if (_tmpSelfieFileAttachment != null) {
          final String _tmp_2 = __reservationTypeConverters.fromUri(_tmpSelfieFileAttachment.getLocation());
          if (_tmp_2 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_2);
          }
          if (_tmpSelfieFileAttachment.getMediaType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSelfieFileAttachment.getMediaType());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservations_meta_info WHERE reservationId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservations_meta_info";
        return _query;
      }
    };
  }

  // The insert runs inside a transaction. If it throws before `setTransactionSuccessful`,
  // `endTransaction` in the finally block rolls it back and the exception reaches the
  // `Completable`'s subscriber.
  @Override
  public Completable insert(final ReservationMetaEntity reservationMeta) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservationMetaEntity.insert(reservationMeta);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final String reservationId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The id is bound inside `call`, so each subscription acquires and binds its own
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null id binds NULL, and `reservationId=NULL` is never true in SQL, so that call
        // deletes no rows.
        if (reservationId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, reservationId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Removes every row of the table in one statement under a single transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // The statement is released after the transaction ends, on both the success and the
          // failure path, so the shared statement goes back for reuse.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<ReservationMetaEntity> getReservationMetaInfo(final String reservationId) {
    // Unlike `delete`, the query is acquired and bound once when this method is called. Every
    // subscription to the returned `Maybe` then reuses that same bound query.
    final String _sql = "SELECT * FROM reservations_meta_info WHERE reservationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reservationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reservationId);
    }
    return Maybe.fromCallable(new Callable<ReservationMetaEntity>() {
      @Override
      public ReservationMetaEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position; `getColumnIndexOrThrow` throws if
          // the table lacks one of them.
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfExpeditedCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expedited_check_in");
          final int _cursorIndexOfCardToken = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_token");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_type");
          final int _cursorIndexOfFirst6Digits = CursorUtil.getColumnIndexOrThrow(_cursor, "first_6_digits");
          final int _cursorIndexOfLast4Digits = CursorUtil.getColumnIndexOrThrow(_cursor, "last_4_digits");
          final int _cursorIndexOfExpirationMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_month");
          final int _cursorIndexOfExpirationYear = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_year");
          final int _cursorIndexOfIdDocumentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_document_location");
          final int _cursorIndexOfIdDocumentMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_document_media_type");
          final int _cursorIndexOfSelfieLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "selfie_file_location");
          final int _cursorIndexOfSelfieMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "selfie_file_media_type");
          final ReservationMetaEntity _result;
          // Only the first matching row is read. With no row the result is null, and
          // `Maybe.fromCallable` turns that into completion without a value.
          if(_cursor.moveToFirst()) {
            final String _tmpReservationId;
            _tmpReservationId = _cursor.getString(_cursorIndexOfReservationId);
            final boolean _tmpExpeditedCheckIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfExpeditedCheckIn);
            _tmpExpeditedCheckIn = _tmp != 0;
            final ReservationCcInfo _tmpCcInfo;
            // Card info is rebuilt unless all six card columns are NULL. Rows written by `insert`
            // with a non-null `ccInfo` always pass this test, because month and year are stored as
            // numbers.
            if (!(_cursor.isNull(_cursorIndexOfCardToken) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfFirst6Digits) && _cursor.isNull(_cursorIndexOfLast4Digits) && _cursor.isNull(_cursorIndexOfExpirationMonth) && _cursor.isNull(_cursorIndexOfExpirationYear))) {
              final String _tmpCardToken;
              _tmpCardToken = _cursor.getString(_cursorIndexOfCardToken);
              final String _tmpCardType;
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
              final String _tmpFirst6Digits;
              _tmpFirst6Digits = _cursor.getString(_cursorIndexOfFirst6Digits);
              final String _tmpLast4Digits;
              _tmpLast4Digits = _cursor.getString(_cursorIndexOfLast4Digits);
              final int _tmpExpirationMonth;
              _tmpExpirationMonth = _cursor.getInt(_cursorIndexOfExpirationMonth);
              final int _tmpExpirationYear;
              _tmpExpirationYear = _cursor.getInt(_cursorIndexOfExpirationYear);
              _tmpCcInfo = new ReservationCcInfo(_tmpCardToken,_tmpCardType,_tmpFirst6Digits,_tmpLast4Digits,_tmpExpirationMonth,_tmpExpirationYear);
            } else {
              _tmpCcInfo = null;
            }
            final ReservationCapturedIdAttachment _tmpIdDocumentAttachment;
            // The attachment is null only when both its columns are NULL. A NULL location with a
            // media type present still builds an attachment, with the null string handed to
            // `toUri`.
            if (!(_cursor.isNull(_cursorIndexOfIdDocumentLocation) && _cursor.isNull(_cursorIndexOfIdDocumentMediaType))) {
              final Uri _tmpLocation;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfIdDocumentLocation);
              _tmpLocation = __reservationTypeConverters.toUri(_tmp_1);
              final String _tmpMediaType;
              _tmpMediaType = _cursor.getString(_cursorIndexOfIdDocumentMediaType);
              _tmpIdDocumentAttachment = new ReservationCapturedIdAttachment(_tmpLocation,_tmpMediaType);
            } else {
              _tmpIdDocumentAttachment = null;
            }
            final ReservationCapturedIdAttachment _tmpSelfieFileAttachment;
            if (!(_cursor.isNull(_cursorIndexOfSelfieLocation) && _cursor.isNull(_cursorIndexOfSelfieMediaType))) {
              final Uri _tmpLocation_1;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfSelfieLocation);
              _tmpLocation_1 = __reservationTypeConverters.toUri(_tmp_2);
              final String _tmpMediaType_1;
              _tmpMediaType_1 = _cursor.getString(_cursorIndexOfSelfieMediaType);
              _tmpSelfieFileAttachment = new ReservationCapturedIdAttachment(_tmpLocation_1,_tmpMediaType_1);
            } else {
              _tmpSelfieFileAttachment = null;
            }
            // Argument order must match the `ReservationMetaEntity` constructor: id, flag, card
            // info, ID document, selfie.
            _result = new ReservationMetaEntity(_tmpReservationId,_tmpExpeditedCheckIn,_tmpCcInfo,_tmpIdDocumentAttachment,_tmpSelfieFileAttachment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query serves every subscription, so it cannot be released after the first run.
      // It is handed back to Room's pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
