/*
 * Maps AirportInfoCnBean objects to rows of the tb_airport_cn table through greenDAO's
 * AbstractDao, which calls the overridden hooks at the bottom of the class. Writes go through
 * bindValues, which casts the entity and hands it to bindEntity to fill nine text parameters in
 * column order. Reads go through readEntity, which builds a new bean or refills an existing one
 * from consecutive cursor columns. The column list in createTable, the Property ordinals, the bind
 * indexes and the cursor offsets all follow one order and must change together. The table has no
 * key column, so every key hook returns null or false.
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
import com.neu.talrarix.model.greendao.AirportInfoCnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * AbstractDao is extended as a raw type, so each override near the end receives Object and casts
 * it to AirportInfoCnBean; passing any other type fails with ClassCastException.
 */
@NBSInstrumented
public class AirportInfoCnBeanDao extends AbstractDao {

    /**
     * The same table name is also written literally inside the createTable and dropTable SQL, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "tb_airport_cn";

    static {
        fixHelper.fixfunc(new int[]{16832, 16833, 16834, 16835, 16836, 16837, 16838, 16839, 16840, 16841, 16842, 16843,
                16844, 16845, 16846, 16847, 16848, 16849});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Builds a CREATE TABLE statement with nine nullable TEXT columns and no primary key. With
     * ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a database
     * that already has the table does nothing instead of raising an SQL error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"tb_airport_cn\" (\"airPortName\" TEXT,\"shortAirportName\" TEXT,\"cityCode\" TEXT,\"par\" TEXT,\"sort\" TEXT,\"nationalityId\" TEXT,\"findCode\" TEXT,\"cityType\" TEXT,\"hot\" TEXT);";
        // When the passed object is an Android SQLiteDatabase the SQL runs through the
        // instrumentation helper's execSQL; any other Database implementation executes it
        // directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * With ifExists false, dropping a table that is not there raises an SQL error; with true it is
     * a no-op. The SQL is executed through the same two-way routing as createTable.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_airport_cn\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Both arguments go straight to AbstractDao, which takes the table and column metadata from
     * the config and keeps a reference to the owning session.
     */
    public AirportInfoCnBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Parameter indexes are 1-based, so the column with Property ordinal n binds at index n + 1;
     * for example cityCode, ordinal 2, binds at index 3.
     */
    protected final void bindEntity(SQLiteStatement stmt, AirportInfoCnBean entity) {
        // The statement can be reused for several entities, and a null field skips its bind.
        // Clearing first makes that field go in as SQL NULL: if bean A bound "X" at index 3 and
        // bean B has a null cityCode, B would otherwise be stored with "X".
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
     * Does the same binding against greenDAO's DatabaseStatement wrapper instead of a raw
     * SQLiteStatement; both versions must keep identical indexes when a column is added or moved.
     */
    protected final void bindEntity(DatabaseStatement stmt, AirportInfoCnBean entity) {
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
     * Reads nine consecutive columns starting at offset, which is nonzero when these columns
     * follow others in a wider row: with offset 4, airPortName comes from column 4 and hot from
     * column 12. A NULL column becomes a null field.
     */
    public AirportInfoCnBean readBean(Cursor cursor, int offset) {
        return new AirportInfoCnBean(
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
     * Overwrites every field of an existing bean from the same nine columns, setting a field to
     * null when its column is NULL, so no value from before the call survives.
     */
    public void fillBean(Cursor cursor, AirportInfoCnBean bean, int offset) {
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
     * There is no key column, so this returns null whatever the cursor holds.
     */
    public Void readVoidKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * The row id SQLite reports after an insert is discarded; the bean is given no identity back.
     */
    protected final Void updateBeanKeyAfterInsert(AirportInfoCnBean bean, long rowId) {
        return null;
    }

    public Void keyOf(AirportInfoCnBean bean) {
        return null;
    }

    /**
     * Always false, because this entity has no key field to check.
     */
    public boolean isKeyPresent(AirportInfoCnBean entity) {
        return false;
    }

    /**
     * Reports the bean class as mutable to AbstractDao; fillBean's setters are what make this
     * hold.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors used when building queries. Each Property pairs an ordinal, the Java
     * type, the field name, a primary-key flag and the column name. The fields stay null until the
     * static block below has run initProperties.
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
            fixHelper.fixfunc(new int[]{16278, 1});
            // Running initProperties inside the class initializer sets every field before outside
            // code can first read one.
            initProperties();
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Ordinals 0 to 8 must match the createTable column order and the readBean offsets. The
         * false argument marks no column as primary key, which matches the keyless table.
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
     * AbstractDao calls this for inserts and updates; it casts the entity and delegates to the
     * typed bindEntity.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindEntity(stmt, (AirportInfoCnBean) entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindEntity(stmt, (AirportInfoCnBean) entity);
    }

    /**
     * Delegates to readVoidKey, so the result is always null.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readVoidKey(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readBean(cursor, offset);
    }

    /**
     * Refills the given entity in place instead of allocating a new one; the entity must be an
     * AirportInfoCnBean.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillBean(cursor, (AirportInfoCnBean) entity, offset);
    }

    /**
     * The rowId passes to a method that ignores it, so the result is null.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateBeanKeyAfterInsert((AirportInfoCnBean) entity, rowId);
    }

    @Override
    public Object getKey(Object entity) {
        // Always null, since keyOf returns null for every bean.
        return keyOf((AirportInfoCnBean) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return isKeyPresent((AirportInfoCnBean) entity);
    }
}
