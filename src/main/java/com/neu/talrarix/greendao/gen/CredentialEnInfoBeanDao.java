/*
 * Maps CredentialEnInfoBean objects to tb_credential_en, a four-column TEXT table without a key,
 * through the hooks AbstractDao calls for writing and reading. Column n is Property ordinal n,
 * statement slot n+1 and cursor index offset+n, in the order credentialId, credentialType, sort,
 * useflag. Because there is no key, the key type is Void and the key hooks return null or false.
 * The outer class has no static initializer; only Properties has one.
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
import com.neu.talrarix.model.greendao.CredentialEnInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_credential_en".
 */
@NBSInstrumented
public class CredentialEnInfoBeanDao extends AbstractDao<CredentialEnInfoBean, Void> {

    /**
     * The SQL in createTable and dropTable embeds this name as a literal, so all three must change
     * together.
     */
    public static final String TABLENAME = "tb_credential_en";

    /**
     * Properties of entity CredentialEnInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Start as null; the static block below, which follows these initializers in the text,
         * replaces them through initProperties.
         */
        public static Property credentialIdProperty = null;
        public static Property credentialTypeProperty = null;
        public static Property sortProperty = null;
        public static Property useflagProperty = null;

        static {
            // The first access to any Properties field triggers this block, so outside readers see
            // the filled values rather than null.
            fixHelper.fixfunc(new int[]{5009, 1});
            initProperties();
            // SDK_INT is never <= 0, so this branch never runs
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Ordinals 0 to 3 follow the column order of createTable, and false means no column is a
         * primary key; each call replaces all four fields with new Property objects.
         */
        static void initProperties() {
            credentialIdProperty = new Property(0, String.class, "credentialId", false, "credentialId");
            credentialTypeProperty = new Property(1, String.class, "credentialType", false, "credentialType");
            sortProperty = new Property(2, String.class, "sort", false, "sort");
            useflagProperty = new Property(3, String.class, "useflag", false, "useflag");
        }
    }


    public CredentialEnInfoBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so an existing table is kept; false fails when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Four nullable TEXT columns and no key constraint, so identical rows can be stored more
        // than once.
        String sql = "CREATE TABLE " + constraint + "\"tb_credential_en\" (" +
                "\"credentialId\" TEXT," + // 0: credentialId
                "\"credentialType\" TEXT," + // 1: credentialType
                "\"sort\" TEXT," + // 2: sort
                "\"useflag\" TEXT);"; // 3: useflag
        // Android SQLiteDatabase instances are routed through NBSSQLiteInstrumentation.execSQL;
        // other Database implementations execute the SQL directly.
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
        // ifExists true produces DROP TABLE IF EXISTS "tb_credential_en"; with false a missing
        // table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_credential_en\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Slots run from 1 to 4, ordinal plus one, and must stay in step with the SQLiteStatement
     * overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CredentialEnInfoBean entity) {
        // Needed because a null field leaves its slot untouched, and a reused statement would
        // otherwise still hold the previous entity's value there.
        stmt.clearBindings();

        String credentialId = entity.getCredentialId();
        if (credentialId != null) {
            stmt.bindString(1, credentialId);
        }

        String credentialType = entity.getCredentialType();
        if (credentialType != null) {
            stmt.bindString(2, credentialType);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(3, sort);
        }

        String useflag = entity.getUseflag();
        if (useflag != null) {
            stmt.bindString(4, useflag);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement, slot for slot.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CredentialEnInfoBean entity) {
        stmt.clearBindings();

        String credentialId = entity.getCredentialId();
        if (credentialId != null) {
            stmt.bindString(1, credentialId);
        }

        String credentialType = entity.getCredentialType();
        if (credentialType != null) {
            stmt.bindString(2, credentialType);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(3, sort);
        }

        String useflag = entity.getUseflag();
        if (useflag != null) {
            stmt.bindString(4, useflag);
        }
    }

    /**
     * Returns null because the entity type has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(CredentialEnInfoBean entity) {
        return null;
    }

    /**
     * Column n comes from cursor index offset + n, so offset 2 reads credentialId at 2 and useflag
     * at 5; the isNull tests turn SQL NULL into null.
     */
    @Override
    public CredentialEnInfoBean readEntity(Cursor cursor, int offset) {
        CredentialEnInfoBean entity = new CredentialEnInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // credentialId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // credentialType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sort
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // useflag
        );
        return entity;
    }

    /**
     * In-place variant: each setter gets its column's value, or null for SQL NULL, so no old field
     * value survives.
     */
    @Override
    public void readEntity(Cursor cursor, CredentialEnInfoBean entity, int offset) {
        entity.setCredentialId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCredentialType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseflag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The rowId is dropped, so the entity cannot be tied back to its row through it.
     */
    @Override
    protected final Void updateKeyAfterInsert(CredentialEnInfoBean entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }

    /**
     * No entity of this type has a key.
     */
    @Override
    public boolean hasKey(CredentialEnInfoBean entity) {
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
