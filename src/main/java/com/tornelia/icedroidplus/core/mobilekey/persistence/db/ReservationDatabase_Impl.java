/*
 * Implements the abstract database for Room: createOpenHelper supplies the callbacks that create
 * the two tables, check their shape and start change tracking; createInvalidationTracker names the
 * tables to watch; the DAO getters build each DAO once on first use. The table and column lists
 * here must match the entity classes exactly, since onValidateSchema compares them with the file's
 * actual schema, so a change on either side needs matching changes here and a new version.
 */
package com.tornelia.icedroidplus.core.mobilekey.persistence.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of ReservationDatabase, written in the style of its generated code. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDatabase_Impl extends ReservationDatabase {
  // Volatile so a DAO built under the lock in reservationDao is seen fully by threads that read it
  // without the lock.
  private volatile ReservationDao _reservationDao;

  private volatile ReservationMetaDao _reservationMetaDao;

  // Room calls this once while building the database; the returned helper opens the file only when
  // a connection is first needed.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version, matching the @Database version; the hash stored in
    // room_master_table must equal one of the two hash strings passed at the end, or Room refuses
    // the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no tables yet; IF NOT EXISTS makes a repeat harmless.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types follow the entity fields: Boolean as INTEGER NOT NULL, nullable strings and
        // enums as TEXT, times as INTEGER through the type converters; id is the primary key, so
        // REPLACE inserts overwrite by it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservations` (`id` TEXT NOT NULL, `external_id` TEXT, `is_assa_abloy_lock` INTEGER NOT NULL, `check_in_time` INTEGER, `can_check_in` INTEGER NOT NULL, `check_out_time` INTEGER, `can_check_out` INTEGER NOT NULL, `room_number` TEXT, `room_description` TEXT, `is_lock_present` INTEGER NOT NULL, `state` TEXT, `guest_first_name` TEXT, `guest_last_name` TEXT, `guest_email` TEXT, `hotel_id` TEXT, `hotel_name` TEXT, `hotel_city` TEXT, `hotel_tos_url` TEXT, `hotel_phone` TEXT, `hotel_postal_code` TEXT, `hotel_province` TEXT, `hotel_address1` TEXT, `hotel_address2` TEXT, `hotel_country` TEXT, `hotel_timezone` TEXT, `hotel_check_in_time` TEXT, `hotel_expedited_check_in` INTEGER NOT NULL, `credit_card_requirement` TEXT, `id_verification` TEXT, `id_verified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Embedded fields become plain columns: the card info's six columns without prefix, and
        // each attachment's location and media_type under id_document_ or selfie_file_.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservations_meta_info` (`reservationId` TEXT NOT NULL, `expedited_check_in` INTEGER NOT NULL, `cc_token` TEXT, `cc_type` TEXT, `first_6_digits` TEXT, `last_4_digits` TEXT, `exp_month` INTEGER, `exp_year` INTEGER, `id_document_location` TEXT, `id_document_media_type` TEXT, `selfie_file_location` TEXT, `selfie_file_media_type` TEXT, PRIMARY KEY(`reservationId`))");
        // Room's own bookkeeping table.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42 however often the tables are created;
        // it holds the hash that Room compares on each open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '574c7d1e6720398df4867e5d194a9705')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `reservations`");
        db.execSQL("DROP TABLE IF EXISTS `reservations_meta_info`");
      }

      // No extra work on first creation; the tables come from createAllTables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open connection for the base class, then lets the invalidation tracker set up
        // what it needs so observing queries such as observeAll learn of writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of reservations, 30 columns. Each Column gives name, SQL type, not-null
        // flag, position in the primary key (1 for id, 0 for the others), default value (none) and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsReservations = new HashMap<String, TableInfo.Column>(30);
        _columnsReservations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Boolean columns are INTEGER and not null, matching the non-null Boolean fields.
        _columnsReservations.put("is_assa_abloy_lock", new TableInfo.Column("is_assa_abloy_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("can_check_in", new TableInfo.Column("can_check_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("check_out_time", new TableInfo.Column("check_out_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("can_check_out", new TableInfo.Column("can_check_out", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("room_number", new TableInfo.Column("room_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("room_description", new TableInfo.Column("room_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("is_lock_present", new TableInfo.Column("is_lock_present", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("guest_first_name", new TableInfo.Column("guest_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("guest_last_name", new TableInfo.Column("guest_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("guest_email", new TableInfo.Column("guest_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_id", new TableInfo.Column("hotel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_name", new TableInfo.Column("hotel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_city", new TableInfo.Column("hotel_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_tos_url", new TableInfo.Column("hotel_tos_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_phone", new TableInfo.Column("hotel_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_postal_code", new TableInfo.Column("hotel_postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_province", new TableInfo.Column("hotel_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_address1", new TableInfo.Column("hotel_address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_address2", new TableInfo.Column("hotel_address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_country", new TableInfo.Column("hotel_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_timezone", new TableInfo.Column("hotel_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_check_in_time", new TableInfo.Column("hotel_check_in_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("hotel_expedited_check_in", new TableInfo.Column("hotel_expedited_check_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("credit_card_requirement", new TableInfo.Column("credit_card_requirement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("id_verification", new TableInfo.Column("id_verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservations.put("id_verified", new TableInfo.Column("id_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final TableInfo _infoReservations = new TableInfo("reservations", _columnsReservations, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read fetches the table's actual columns, keys and indices from the open file;
        // equals compares them with the expected info.
        final TableInfo _existingReservations = TableInfo.read(db, "reservations");
        // Any difference in a column's type, nullability or key position counts as a mismatch.
        if (!_infoReservations.equals(_existingReservations)) {
          // A false result carries the entity class and both descriptions for the error message.
          return new RoomOpenHelper.ValidationResult(false, "reservations(com.tornelia.icedroidplus.core.mobilekey.persistence.db.ReservationEntity).\n"
                  + " Expected:\n" + _infoReservations + "\n"
                  + " Found:\n" + _existingReservations);
        }
        // Same check for reservations_meta_info, 12 columns: reservationId is the one key column,
        // and expedited_check_in is the only other not-null one.
        final HashMap<String, TableInfo.Column> _columnsReservationsMetaInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsReservationsMetaInfo.put("reservationId", new TableInfo.Column("reservationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("expedited_check_in", new TableInfo.Column("expedited_check_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("cc_token", new TableInfo.Column("cc_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("cc_type", new TableInfo.Column("cc_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("first_6_digits", new TableInfo.Column("first_6_digits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("last_4_digits", new TableInfo.Column("last_4_digits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // exp_month and exp_year are INTEGER columns that allow null.
        _columnsReservationsMetaInfo.put("exp_month", new TableInfo.Column("exp_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("exp_year", new TableInfo.Column("exp_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Prefix plus field column name: id_document_ and location give id_document_location.
        _columnsReservationsMetaInfo.put("id_document_location", new TableInfo.Column("id_document_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("id_document_media_type", new TableInfo.Column("id_document_media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("selfie_file_location", new TableInfo.Column("selfie_file_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsMetaInfo.put("selfie_file_media_type", new TableInfo.Column("selfie_file_media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoReservationsMetaInfo = new TableInfo("reservations_meta_info", _columnsReservationsMetaInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingReservationsMetaInfo = TableInfo.read(db, "reservations_meta_info");
        if (!_infoReservationsMetaInfo.equals(_existingReservationsMetaInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "reservations_meta_info(com.tornelia.icedroidplus.core.mobilekey.persistence.db.ReservationMetaEntity).\n"
                  + " Expected:\n" + _infoReservationsMetaInfo + "\n"
                  + " Found:\n" + _existingReservationsMetaInfo);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "574c7d1e6720398df4867e5d194a9705", "574c7d1e6720398df4867e5d194a9705");
    // The helper opens the file named in the configuration, reservations.db from the builder, with
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration, the framework SQLite one by default, builds the actual
    // helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker's table names must match the SQL table names; observing queries map to these to
  // learn of changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; the tracker watches the two entity tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reservations","reservations_meta_info");
  }

  // Empties both tables but keeps them and their schema.
  @Override
  public void clearAllTables() {
    // false means no foreign keys, so no constraint checks are deferred while both tables are
    // emptied.
    super.performClear(false, "reservations", "reservations_meta_info");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No converter instances are supplied at build time, so the map is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations and no specs for them.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ReservationDao reservationDao() {
    // Double-checked lazy creation: the unlocked read returns a built DAO fast; the second check
    // under the lock keeps two threads from building two.
    if (_reservationDao != null) {
      return _reservationDao;
    } else {
      synchronized(this) {
        if(_reservationDao == null) {
          _reservationDao = new ReservationDao_Impl(this);
        }
        return _reservationDao;
      }
    }
  }

  @Override
  public ReservationMetaDao reservationMetaDao() {
    // Same pattern for the meta DAO, on the same lock.
    if (_reservationMetaDao != null) {
      return _reservationMetaDao;
    } else {
      synchronized(this) {
        if(_reservationMetaDao == null) {
          _reservationMetaDao = new ReservationMetaDao_Impl(this);
        }
        return _reservationMetaDao;
      }
    }
  }
}
