/*
 * Moves NationCnInfoBean objects into and out of tb_nation_cn, a four-column TEXT table without a
 * key, for greenDAO's AbstractDao. The order nationality, sort, nationalityId, findCode fixes each
 * column's Property ordinal n, CREATE TABLE place n, bind slot n+1 and cursor index offset+n. The
 * key type is Void, so the key hooks return null or false. The outer class and Properties each run
 * a static initializer on first use.
 */
package com.neu.talrarix.greendao.gen;

import a.does.not.Exists2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import com.ali.fixHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.neu.talrarix.model.greendao.NationCnInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_nation_cn".
 */
@NBSInstrumented
public class NationCnInfoBeanDao extends AbstractDao<NationCnInfoBean, Void> {

    /**
     * The SQL text in createTable and dropTable hardcodes this name, so it has to be kept equal to
     * this constant.
     */
    public static final String TABLENAME = "tb_nation_cn";

    static {
        // Executes once at class initialization, before the constructor or either static table
        // method first runs.
        fixHelper.fixfunc(new int[]{6046, 6047, 6048, 6049, 6050, 6051, 6052, 6053, 6054, 6055, 6056, 6057, 6058, 6059,
                6060, 6061, 6062, 6063});
        // SDK_INT is never <= 0, so this branch never runs
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    /**
     * Properties of entity NationCnInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The null initializers come before the static block in the text, so they run first and
         * initProperties then overwrites them.
         */
        public static Property nationalityProperty = null;
        public static Property sortProperty = null;
        public static Property nationalityIdProperty = null;
        public static Property findCodeProperty = null;

        static {
            // Java runs this block on the first access to any Properties field, so callers get the
            // Property objects, not null.
            fixHelper.fixfunc(new int[]{8411, 1});
            initProperties();
            // SDK_INT is never <= 0, so this branch never runs
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Ordinals 0 to 3 track the createTable column order, and false marks each column as
         * non-key; calling again replaces all four fields.
         */
        static void initProperties() {
            nationalityProperty = new Property(0, String.class, "nationality", false, "nationality");
            sortProperty = new Property(1, String.class, "sort", false, "sort");
            nationalityIdProperty = new Property(2, String.class, "nationalityId", false, "nationalityId");
            findCodeProperty = new Property(3, String.class, "findCode", false, "findCode");
        }
    }


    public NationCnInfoBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true an existing table is kept through IF NOT EXISTS; with false SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is nullable TEXT with no key, so the same nationality row can be inserted
        // more than once.
        String sql = "CREATE TABLE " + constraint + "\"tb_nation_cn\" (" +
                "\"nationality\" TEXT," + // 0: nationality
                "\"sort\" TEXT," + // 1: sort
                "\"nationalityId\" TEXT," + // 2: nationalityId
                "\"findCode\" TEXT);"; // 3: findCode
        // An Android SQLiteDatabase runs the SQL through NBSSQLiteInstrumentation.execSQL; any
        // other Database runs it through its own execSQL.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true builds DROP TABLE IF EXISTS "tb_nation_cn"; false fails on a
        // missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_nation_cn\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Slot is ordinal + 1: nationality binds at 1 and findCode at 4; the SQLiteStatement overload
     * below must agree.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NationCnInfoBean entity) {
        // Null fields are not bound, so clearing keeps an earlier entity's values from leaking
        // into those slots of a reused statement.
        stmt.clearBindings();

        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(1, nationality);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(2, sort);
        }

        String nationalityId = entity.getNationalityId();
        if (nationalityId != null) {
            stmt.bindString(3, nationalityId);
        }

        String findCode = entity.getFindCode();
        if (findCode != null) {
            stmt.bindString(4, findCode);
        }
    }

    /**
     * Same slots and null handling for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NationCnInfoBean entity) {
        stmt.clearBindings();

        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(1, nationality);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(2, sort);
        }

        String nationalityId = entity.getNationalityId();
        if (nationalityId != null) {
            stmt.bindString(3, nationalityId);
        }

        String findCode = entity.getFindCode();
        if (findCode != null) {
            stmt.bindString(4, findCode);
        }
    }

    /**
     * No key column, so null is returned without reading the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(NationCnInfoBean entity) {
        return null;
    }

    /**
     * Column n is read at index offset + n; with offset 5, nationality comes from index 5 and
     * findCode from index 8, and NULL columns give null fields.
     */
    @Override
    public NationCnInfoBean readEntity(Cursor cursor, int offset) {
        NationCnInfoBean entity = new NationCnInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // nationality
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sort
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nationalityId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // findCode
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place using the same indices; NULL columns overwrite its
     * fields with null.
     */
    @Override
    public void readEntity(Cursor cursor, NationCnInfoBean entity, int offset) {
        entity.setNationality(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSort(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNationalityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFindCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The rowId for the inserted row is not recorded anywhere on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(NationCnInfoBean entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }

    /**
     * No entity of this type ever has a key.
     */
    @Override
    public boolean hasKey(NationCnInfoBean entity) {
        return false;
    }

    /**
     * A constant answer for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
