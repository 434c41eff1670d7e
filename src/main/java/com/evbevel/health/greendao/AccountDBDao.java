/*
 * Maps AccountDB objects to and from the AccountDB SQLite table for greenDAO's AbstractDao, which
 * calls these hooks. Writes go through bindValues, which fills statement slots 1 to 3 in column
 * order. Reads go through readKey and readEntity, which take columns from a cursor starting at a
 * given offset in the same order. After an insert, updateKeyAfterInsert copies the new row id back
 * into the entity. getKey and hasKey let the base class tell stored entities from new ones.
 */
package com.evbevel.health.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AccountDB".
 */
public class AccountDBDao extends AbstractDao<AccountDB, Long> {

    public static final String TABLENAME = "AccountDB";

    /**
     * Properties of entity AccountDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) must match both the column order in createTable and the
         * cursor offsets in readEntity; only_id is the primary key and is stored in the _id
         * column.
         */
        public final static Property Only_id = new Property(0, Long.class, "only_id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
    }


    public AccountDBDao(DaoConfig config) {
        super(config);
    }

    public AccountDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false a second create fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AccountDB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: only_id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"PASSWORD\" TEXT);"); // 2: password
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AccountDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AccountDB entity) {
        // Clearing first matters because null fields are skipped rather than bound: without it a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long only_id = entity.getOnly_id();
        if (only_id != null) {
            // Slot 1 is the _id column; leaving it unbound (NULL) lets AUTOINCREMENT choose the
            // key on insert.
            stmt.bindLong(1, only_id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AccountDB entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type.
        stmt.clearBindings();

        Long only_id = entity.getOnly_id();
        if (only_id != null) {
            stmt.bindLong(1, only_id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the isNull test returns
        // null for a NULL key instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AccountDB readEntity(Cursor cursor, int offset) {
        AccountDB entity = new AccountDB( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // only_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // password
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AccountDB entity, int offset) {
        // Overwrites every field in place, including with nulls, so values from whatever the
        // entity held before do not survive.
        entity.setOnly_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(AccountDB entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; storing it makes hasKey true, so
        // later saves of this object are treated as updates.
        entity.setOnly_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AccountDB entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getOnly_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AccountDB entity) {
        return entity.getOnly_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
