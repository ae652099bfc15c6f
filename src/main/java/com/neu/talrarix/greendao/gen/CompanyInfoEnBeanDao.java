/*
 * Maps CompanyInfoEnBean objects to rows of the seven-column table tb_company_en through the hooks
 * that greenDAO's AbstractDao calls when it writes and reads rows. Each column has one fixed
 * position n shared by everything here: Property ordinal n, place n in the CREATE TABLE text,
 * statement slot n+1 and cursor index offset+n. No column is a key, so the key type is Void and
 * the key hooks return null or false. createTable and dropTable are static and need only a
 * Database, not a DAO instance.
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
import com.neu.talrarix.model.greendao.CompanyInfoEnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_company_en".
 */
@NBSInstrumented
public class CompanyInfoEnBeanDao extends AbstractDao<CompanyInfoEnBean, Void> {

    /**
     * The SQL in createTable and dropTable writes this name as a literal instead of reading the
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "tb_company_en";

    static {
        // Runs once at class initialization, which Java finishes before the constructor or either
        // static table method first runs.
        fixHelper.fixfunc(new int[]{7213, 7214, 7215, 7216, 7217, 7218, 7219, 7220, 7221, 7222, 7223, 7224, 7225, 7226,
                7227, 7228, 7229, 7230});
        // SDK_INT is never <= 0, so this branch never runs
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    /**
     * Properties of entity CompanyInfoEnBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These null initializers run before the static block below because they come first in the
         * text; the block then replaces them through initProperties.
         */
        public static Property sortProperty = null;
        public static Property companyIdProperty = null;
        public static Property companyNameProperty = null;
        public static Property ffcompanyCardProperty = null;
        public static Property fcompanyCardNameProperty = null;
        public static Property companyShortNameProperty = null;
        public static Property frequentFlyerProgramProperty = null;

        static {
            // The first read of any field of Properties triggers this block, so code outside the
            // class sees the fields already filled rather than null.
            fixHelper.fixfunc(new int[]{4088, 1});
            initProperties();
            // SDK_INT is never <= 0, so this branch never runs
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * The first Property argument is the ordinal matching the column's place in the CREATE
         * TABLE text, false marks a non-key column, and the last argument is the SQL column name;
         * a second call swaps in new objects for all seven fields.
         */
        static void initProperties() {
            sortProperty = new Property(0, String.class, "sort", false, "sort");
            companyIdProperty = new Property(1, String.class, "companyId", false, "companyId");
            companyNameProperty = new Property(2, String.class, "companyName", false, "companyName");
            ffcompanyCardProperty = new Property(3, String.class, "ffcompanyCard", false, "ffcompanyCard");
            fcompanyCardNameProperty = new Property(4, String.class, "fcompanyCardName", false, "fcompanyCardName");
            companyShortNameProperty = new Property(5, String.class, "companyShortName", false, "companyShortName");
            frequentFlyerProgramProperty = new Property(6, String.class, "frequentFlyerProgram", false, "frequentFlyerProgram");
        }
    }


    public CompanyInfoEnBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, SQLite rejects the
        // statement when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All columns are TEXT with no PRIMARY KEY or NOT NULL, so duplicate rows and NULL in any
        // column are accepted.
        String sql = "CREATE TABLE " + constraint + "\"tb_company_en\" (" +
                "\"sort\" TEXT," + // 0: sort
                "\"companyId\" TEXT," + // 1: companyId
                "\"companyName\" TEXT," + // 2: companyName
                "\"ffcompanyCard\" TEXT," + // 3: ffcompanyCard
                "\"fcompanyCardName\" TEXT," + // 4: fcompanyCardName
                "\"companyShortName\" TEXT," + // 5: companyShortName
                "\"frequentFlyerProgram\" TEXT);"; // 6: frequentFlyerProgram
        // The Database is cast through Object to test for an Android SQLiteDatabase; that case
        // runs through NBSSQLiteInstrumentation.execSQL, any other through the Database's own
        // execSQL.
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
        // ifExists true yields DROP TABLE IF EXISTS "tb_company_en", which ignores a missing
        // table; false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_company_en\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * The SQLiteStatement overload below binds the same slots in the same way, so any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyInfoEnBean entity) {
        // Null fields are skipped below, so without clearing, a reused statement would keep the
        // previous entity's value in those slots instead of NULL.
        stmt.clearBindings();

        // Slots are 1-based, one above the ordinal: sort (ordinal 0) binds at 1 and
        // frequentFlyerProgram (ordinal 6) at 7.
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(1, sort);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(3, companyName);
        }

        String ffcompanyCard = entity.getFfcompanyCard();
        if (ffcompanyCard != null) {
            stmt.bindString(4, ffcompanyCard);
        }

        String fcompanyCardName = entity.getFcompanyCardName();
        if (fcompanyCardName != null) {
            stmt.bindString(5, fcompanyCardName);
        }

        String companyShortName = entity.getCompanyShortName();
        if (companyShortName != null) {
            stmt.bindString(6, companyShortName);
        }

        String frequentFlyerProgram = entity.getFrequentFlyerProgram();
        if (frequentFlyerProgram != null) {
            stmt.bindString(7, frequentFlyerProgram);
        }
    }

    /**
     * Same seven slots, same order and same null skipping, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyInfoEnBean entity) {
        stmt.clearBindings();

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(1, sort);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(3, companyName);
        }

        String ffcompanyCard = entity.getFfcompanyCard();
        if (ffcompanyCard != null) {
            stmt.bindString(4, ffcompanyCard);
        }

        String fcompanyCardName = entity.getFcompanyCardName();
        if (fcompanyCardName != null) {
            stmt.bindString(5, fcompanyCardName);
        }

        String companyShortName = entity.getCompanyShortName();
        if (companyShortName != null) {
            stmt.bindString(6, companyShortName);
        }

        String frequentFlyerProgram = entity.getFrequentFlyerProgram();
        if (frequentFlyerProgram != null) {
            stmt.bindString(7, frequentFlyerProgram);
        }
    }

    /**
     * No key column exists, so nothing is read and null is returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(CompanyInfoEnBean entity) {
        return null;
    }

    /**
     * Column n is read at cursor index offset + n, so with offset 7 sort comes from index 7 and
     * frequentFlyerProgram from index 13; SQL NULL becomes null through isNull, and the
     * constructor arguments must stay in column order.
     */
    @Override
    public CompanyInfoEnBean readEntity(Cursor cursor, int offset) {
        CompanyInfoEnBean entity = new CompanyInfoEnBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sort
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ffcompanyCard
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fcompanyCardName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyShortName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // frequentFlyerProgram
        );
        return entity;
    }

    /**
     * Overwrites all seven fields of an existing entity using the same layout, so a NULL column
     * sets its field to null instead of keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, CompanyInfoEnBean entity, int offset) {
        entity.setSort(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFfcompanyCard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFcompanyCardName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrequentFlyerProgram(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * The rowId of the new row is not stored, so the entity carries no link back to it.
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyInfoEnBean entity, long rowId) {
        // Unknown key: updateKeyAfterInsert has no effect
        return null;
    }

    /**
     * False for every entity, in line with getKey returning null.
     */
    @Override
    public boolean hasKey(CompanyInfoEnBean entity) {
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
