/*
 * Reads and writes CredentialCnInfoBean rows in tb_credential_cn, a four-column TEXT table, for
 * greenDAO's AbstractDao. The column order credentialId, credentialType, sort, useflag is fixed
 * across Properties, the CREATE TABLE text, the 1-based bind slots and the cursor offsets. With no
 * key column the key type is Void and the key hooks return null or false.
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
import com.neu.talrarix.model.greendao.CredentialCnInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_credential_cn".
 */
@NBSInstrumented
public class CredentialCnInfoBeanDao extends AbstractDao<CredentialCnInfoBean, Void> {

    /**
     * createTable and dropTable repeat this name as a literal, so they must be renamed along with
     * it.
     */
    public static final String TABLENAME = "tb_credential_cn";

    static {
        // Executes once when the class is first initialized, ahead of any constructor call or
        // static method call on it.
        fixHelper.fixfunc(new int[]{213, 214, 215, 216, 217, 218, 219, 220, 221, 222, 223, 224, 225, 226, 227, 228, 229,
                230});
        // SDK_INT is never <= 0, so this branch never runs
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Properties of entity CredentialCnInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These constants are built by their initializers when Properties is first used and cannot
         * be reassigned; ordinals 0 to 3 follow the column order, and false marks each as a
         * non-key column.
         */
        public final static Property credentialIdProperty = new Property(0, String.class, "credentialId", false, "credentialId");
        public final static Property credentialTypeProperty = new Property(1, String.class, "credentialType", false, "credentialType");
        public final static Property sortProperty = new Property(2, String.class, "sort", false, "sort");
        public final static Property useflagProperty = new Property(3, String.class, "useflag", false, "useflag");
    }

    public CredentialCnInfoBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "tb_credential_cn" (...), which does
        // nothing on an existing table; false makes an existing table an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY or NOT NULL constraint, so duplicate rows and NULLs are accepted in every
        // column.
        String sql = "CREATE TABLE " + constraint + "\"tb_credential_cn\" (" +
                "\"credentialId\" TEXT," + // 0: credentialId
                "\"credentialType\" TEXT," + // 1: credentialType
                "\"sort\" TEXT," + // 2: sort
                "\"useflag\" TEXT);"; // 3: useflag
        // An Android SQLiteDatabase goes through NBSSQLiteInstrumentation.execSQL; any other
        // Database implementation runs the SQL itself.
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
        // With ifExists false, dropping a table that is not there fails; true adds IF EXISTS and
        // skips it quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_credential_cn\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Bind slot is ordinal + 1, so credentialId binds at 1 and useflag at 4; the SQLiteStatement
     * overload below must keep the same mapping.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CredentialCnInfoBean entity) {
        // Without clearing, a slot skipped for a null field would still hold whatever the
        // previously bound entity put there.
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
     * Identical slot mapping and null skipping for a raw SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CredentialCnInfoBean entity) {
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
     * Void key type: nothing to read, so null is returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(CredentialCnInfoBean entity) {
        return null;
    }

    /**
     * Column n is read at index offset + n; with offset 4, credentialId comes from index 4 and
     * useflag from index 7, and a NULL column gives a null field.
     */
    @Override
    public CredentialCnInfoBean readEntity(Cursor cursor, int offset) {
        CredentialCnInfoBean entity = new CredentialCnInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // credentialId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // credentialType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sort
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // useflag
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same four indices, setting a field to null wherever its
     * column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, CredentialCnInfoBean entity, int offset) {
        entity.setCredentialId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCredentialType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseflag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The rowId reported for the insert is not kept on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(CredentialCnInfoBean entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }

    /**
     * Every entity reports no key, consistent with getKey.
     */
    @Override
    public boolean hasKey(CredentialCnInfoBean entity) {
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
