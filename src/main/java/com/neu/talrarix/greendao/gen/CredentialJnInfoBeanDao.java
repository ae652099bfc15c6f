/*
 * Converts between CredentialJnInfoBean objects and rows of tb_credential_jn, a four-column TEXT
 * table with no key, for greenDAO's AbstractDao. The columns credentialId, credentialType, sort
 * and useflag keep one position each: Property ordinal n, CREATE TABLE place n, bind slot n+1 and
 * cursor index offset+n. The key type is Void, so getKey and readKey yield null and hasKey yields
 * false. Both the outer class and Properties run a static initializer before first use.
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
import com.neu.talrarix.model.greendao.CredentialJnInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_credential_jn".
 */
@NBSInstrumented
public class CredentialJnInfoBeanDao extends AbstractDao<CredentialJnInfoBean, Void> {

    /**
     * createTable and dropTable spell out this name as a literal, so renaming the table means
     * editing them as well.
     */
    public static final String TABLENAME = "tb_credential_jn";

    static {
        // Runs once when the class is initialized, which happens before the first constructor call
        // or static method call.
        fixHelper.fixfunc(new int[]{11695, 11696, 11697, 11698, 11699, 11700, 11701, 11702, 11703, 11704, 11705, 11706,
                11707, 11708, 11709, 11710, 11711, 11712});
        // SDK_INT is never <= 0, so this branch never runs
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Properties of entity CredentialJnInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Initialized to null first; the static block that follows in the text then assigns the
         * real Property objects via initProperties.
         */
        public static Property credentialIdProperty = null;
        public static Property credentialTypeProperty = null;
        public static Property sortProperty = null;
        public static Property useflagProperty = null;

        static {
            // Because Java runs this block on the first access to any Properties field, callers
            // never see the fields still null.
            fixHelper.fixfunc(new int[]{16354, 1});
            initProperties();
            // SDK_INT is never <= 0, so this branch never runs
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Each Property pairs ordinal n with column n of createTable, with false for non-key; a
         * repeat call replaces all four fields with new objects.
         */
        static void initProperties() {
            credentialIdProperty = new Property(0, String.class, "credentialId", false, "credentialId");
            credentialTypeProperty = new Property(1, String.class, "credentialType", false, "credentialType");
            sortProperty = new Property(2, String.class, "sort", false, "sort");
            useflagProperty = new Property(3, String.class, "useflag", false, "useflag");
        }
    }


    public CredentialJnInfoBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: true gives CREATE TABLE IF NOT EXISTS "tb_credential_jn" (...), leaving an
        // existing table untouched; false fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY or NOT NULL, so any column may be NULL and duplicate rows are allowed.
        String sql = "CREATE TABLE " + constraint + "\"tb_credential_jn\" (" +
                "\"credentialId\" TEXT," + // 0: credentialId
                "\"credentialType\" TEXT," + // 1: credentialType
                "\"sort\" TEXT," + // 2: sort
                "\"useflag\" TEXT);"; // 3: useflag
        // Casting through Object allows the SQLiteDatabase test; a match runs through
        // NBSSQLiteInstrumentation.execSQL, anything else through Database.execSQL.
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
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_credential_jn\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Slot equals ordinal + 1: credentialId 1, credentialType 2, sort 3, useflag 4; the
     * SQLiteStatement overload must match.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CredentialJnInfoBean entity) {
        // Skipped null fields would otherwise keep the earlier entity's bound value on a reused
        // statement rather than NULL.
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
     * Same mapping for a plain SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CredentialJnInfoBean entity) {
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
     * There is no key column to read, so null is returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(CredentialJnInfoBean entity) {
        return null;
    }

    /**
     * Reads column n at offset + n; at offset 0 that is indices 0 to 3, and at offset 8 indices 8
     * to 11. NULL yields null, and argument order must follow the columns.
     */
    @Override
    public CredentialJnInfoBean readEntity(Cursor cursor, int offset) {
        CredentialJnInfoBean entity = new CredentialJnInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // credentialId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // credentialType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sort
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // useflag
        );
        return entity;
    }

    /**
     * Updates an existing entity through its setters with the same layout; a NULL column clears
     * the field to null.
     */
    @Override
    public void readEntity(Cursor cursor, CredentialJnInfoBean entity, int offset) {
        entity.setCredentialId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCredentialType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseflag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The new rowId is not written to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(CredentialJnInfoBean entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }

    /**
     * Consistent with getKey: no entity has a key.
     */
    @Override
    public boolean hasKey(CredentialJnInfoBean entity) {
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
