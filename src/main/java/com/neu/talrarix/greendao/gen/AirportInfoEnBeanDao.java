/*
 * Stores and loads AirportInfoEnBean objects in the tb_airport_en table by implementing the hooks
 * greenDAO's AbstractDao calls. AbstractDao invokes bindValues for writes and readEntity for
 * reads; these cast Object to the bean and delegate to bindEntity, readBean or fillBean. All three
 * use nine string columns in one fixed order that also appears in createTable and in the
 * Properties ordinals, so changing a column means editing each of them. No column is a key, so the
 * key hooks give null or false.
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
import com.neu.talrarix.model.greendao.AirportInfoEnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The parent class is used raw, so the typed helpers and the Object-taking overrides sit side by
 * side; the overrides only cast and forward, and a non-AirportInfoEnBean argument throws
 * ClassCastException.
 */
@NBSInstrumented
public class AirportInfoEnBeanDao extends AbstractDao {

    /**
     * The createTable and dropTable SQL repeat this name as a literal rather than using the
     * constant.
     */
    public static final String TABLENAME = "tb_airport_en";

    /**
     * All nine columns are TEXT with no constraints, so any of them may hold NULL and duplicate
     * rows are allowed. Passing ifNotExists true adds IF NOT EXISTS, so the call is repeatable.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"tb_airport_en\" (\"airPortName\" TEXT,\"shortAirportName\" TEXT,\"cityCode\" TEXT,\"par\" TEXT,\"sort\" TEXT,\"nationalityId\" TEXT,\"findCode\" TEXT,\"cityType\" TEXT,\"hot\" TEXT);";
        // Only an object that really is an Android SQLiteDatabase is sent to the instrumentation
        // helper; every other Database runs execSQL itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Removes the whole table and its rows. IF EXISTS is added only when ifExists is true; without
     * it a missing table makes the statement fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_airport_en\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Passes the config, which carries table metadata, and the owning session to AbstractDao
     * unchanged.
     */
    public AirportInfoEnBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the bean's fields into an insert or update statement at indexes 1 to 9, in the same
     * order as the table's columns.
     */
    protected final void bindEntity(SQLiteStatement stmt, AirportInfoEnBean entity) {
        // Clearing resets every parameter to NULL, which is how null fields are written, since
        // their binds are skipped below; without it a reused statement keeps the previous bean's
        // value at that index.
        stmt.clearBindings();
        String airPortName = entity.getAirPortName();
        if (airPortName != null) {
            stmt.bindString(1, airPortName);
        }
        String shortAirportName = entity.getShortAirportName();
        if (shortAirportName != null) {
            stmt.bindString(2, shortAirportName);
        }
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
        String par = entity.getPar();
        if (par != null) {
            stmt.bindString(4, par);
        }
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(5, sort);
        }
        String nationalityId = entity.getNationalityId();
        if (nationalityId != null) {
            stmt.bindString(6, nationalityId);
        }
        String findCode = entity.getFindCode();
        if (findCode != null) {
            stmt.bindString(7, findCode);
        }
        String cityType = entity.getCityType();
        if (cityType != null) {
            stmt.bindString(8, cityType);
        }
        String hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(9, hot);
        }
    }

    /**
     * Twin of the SQLiteStatement version for greenDAO's DatabaseStatement abstraction; both must
     * bind the same field at the same index.
     */
    protected final void bindEntity(DatabaseStatement stmt, AirportInfoEnBean entity) {
        stmt.clearBindings();
        String airPortName = entity.getAirPortName();
        if (airPortName != null) {
            stmt.bindString(1, airPortName);
        }
        String shortAirportName = entity.getShortAirportName();
        if (shortAirportName != null) {
            stmt.bindString(2, shortAirportName);
        }
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
        String par = entity.getPar();
        if (par != null) {
            stmt.bindString(4, par);
        }
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(5, sort);
        }
        String nationalityId = entity.getNationalityId();
        if (nationalityId != null) {
            stmt.bindString(6, nationalityId);
        }
        String findCode = entity.getFindCode();
        if (findCode != null) {
            stmt.bindString(7, findCode);
        }
        String cityType = entity.getCityType();
        if (cityType != null) {
            stmt.bindString(8, cityType);
        }
        String hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(9, hot);
        }
    }


    /**
     * Column i of the entity is read at cursor index offset + i, for i from 0 to 8; with offset 0
     * that is cursor columns 0 to 8 in table order. Each NULL column yields null instead of
     * calling getString.
     */
    public AirportInfoEnBean readBean(Cursor cursor, int offset) {
        return new AirportInfoEnBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),// airPortName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),// shortAirportName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),// cityCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),// par
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),// sort
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),// nationalityId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),// findCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),// cityType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)// hot
        );
    }

    /**
     * Used to refresh a bean already in memory: all nine setters run, so a NULL column clears the
     * matching field.
     */
    public void fillBean(Cursor cursor, AirportInfoEnBean bean, int offset) {
        bean.setAirPortName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        bean.setShortAirportName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        bean.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        bean.setPar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        bean.setSort(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        bean.setNationalityId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        bean.setFindCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        bean.setCityType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        bean.setHot(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }


    /**
     * Returns null unconditionally because the table has no key column to read.
     */
    public Void readVoidKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Ignores rowId and returns null, so nothing in the bean changes after an insert.
     */
    protected final Void updateBeanKeyAfterInsert(AirportInfoEnBean bean, long rowId) {
        return null;
    }

    /**
     * Returns null for every bean, including a null argument.
     */
    public Void keyOf(AirportInfoEnBean bean) {
        return null;
    }

    /**
     * Returns false for every entity, since none has a key.
     */
    public boolean isKeyPresent(AirportInfoEnBean entity) {
        return false;
    }

    /**
     * Tells AbstractDao the bean class can be modified in place, which the setters used by
     * fillBean allow.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query metadata for the nine columns. The fields start as null and are filled by
     * initProperties from the static block, so they are set once this class is initialized.
     */
    public static class Properties {
        public static Property airPortName = null;

        public static Property shortAirportName = null;

        public static Property cityCode = null;

        public static Property par = null;

        public static Property sort = null;

        public static Property nationalityId = null;

        public static Property findCode = null;

        public static Property cityType = null;

        public static Property hot = null;

        static {
            fixHelper.fixfunc(new int[]{7701, 1});
            // Fills the Property fields at class load, before any query code can read them.
            initProperties();
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag (false for all
         * nine) and column name; ordinals 0 to 8 follow the createTable column order.
         */
        static void initProperties() {
            airPortName = new Property(0, String.class, "airPortName", false, "airPortName");
            shortAirportName = new Property(1, String.class, "shortAirportName", false, "shortAirportName");
            cityCode = new Property(2, String.class, "cityCode", false, "cityCode");
            par = new Property(3, String.class, "par", false, "par");
            sort = new Property(4, String.class, "sort", false, "sort");
            nationalityId = new Property(5, String.class, "nationalityId", false, "nationalityId");
            findCode = new Property(6, String.class, "findCode", false, "findCode");
            cityType = new Property(7, String.class, "cityType", false, "cityType");
            hot = new Property(8, String.class, "hot", false, "hot");
        }
    }

    /**
     * Write path from AbstractDao: cast, then bind through the typed method.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindEntity(stmt, (AirportInfoEnBean) entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindEntity(stmt, (AirportInfoEnBean) entity);
    }

    /**
     * Forwards to readVoidKey, which gives null.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readVoidKey(cursor, offset);
    }

    /**
     * Creates a fresh bean from the row starting at offset.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readBean(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillBean(cursor, (AirportInfoEnBean) entity, offset);
    }

    /**
     * Forwards to a method that discards the row id and returns null.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateBeanKeyAfterInsert((AirportInfoEnBean) entity, rowId);
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((AirportInfoEnBean) entity);
    }

    /**
     * False for every entity, through isKeyPresent.
     */
    @Override
    public boolean hasKey(Object entity) {
        return isKeyPresent((AirportInfoEnBean) entity);
    }
}
