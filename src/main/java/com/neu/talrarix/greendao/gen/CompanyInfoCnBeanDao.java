/*
 * Persists CompanyInfoCnBean objects in the tb_company_cn table by implementing greenDAO's
 * AbstractDao callbacks. Writes arrive at bindValues and go to bindEntity, which fills six text
 * parameters; reads arrive at readEntity and go to readBean or fillBean, which take six
 * consecutive cursor columns. The column order sort, companyId, companyName, ffcompanyCard,
 * fcompanyCardName, companyShortName is shared by createTable, the bind indexes, the cursor
 * offsets and the Properties ordinals. The table has no key, so the key callbacks return null or
 * false.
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
import com.neu.talrarix.model.greendao.CompanyInfoCnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDao without type arguments; the Object-based overrides cast to CompanyInfoCnBean
 * and throw ClassCastException for any other type.
 */
@NBSInstrumented
public class CompanyInfoCnBeanDao extends AbstractDao {

    /**
     * The createTable and dropTable SQL write this name out again as a literal.
     */
    public static final String TABLENAME = "tb_company_cn";

    /**
     * Creates six nullable TEXT columns with no primary key or uniqueness rule. ifNotExists true
     * adds IF NOT EXISTS so an existing table is left as it is.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"tb_company_cn\" (\"sort\" TEXT,\"companyId\" TEXT,\"companyName\" TEXT,\"ffcompanyCard\" TEXT,\"fcompanyCardName\" TEXT,\"companyShortName\" TEXT);";
        // An Android SQLiteDatabase is routed through the instrumentation helper; other Database
        // implementations execute the SQL directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Deletes the table. With ifExists false the statement errors when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_company_cn\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    public CompanyInfoCnBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Index n receives the field with Property ordinal n - 1; for example companyName, ordinal 2,
     * binds at index 3.
     */
    protected final void bindEntity(SQLiteStatement stmt, CompanyInfoCnBean entity) {
        // A null field skips its bind, so clearing first is what leaves it as SQL NULL instead of
        // a value from an earlier use of the statement.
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
    }

    /**
     * Same six binds for greenDAO's DatabaseStatement; keep both versions in step.
     */
    protected final void bindEntity(DatabaseStatement stmt, CompanyInfoCnBean entity) {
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
    }


    /**
     * Reads cursor columns offset through offset + 5; with offset 2, sort comes from column 2 and
     * companyShortName from column 7. NULL columns become null fields.
     */
    public CompanyInfoCnBean readBean(Cursor cursor, int offset) {
        return new CompanyInfoCnBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),// sort
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),// companyId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),// companyName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),// ffcompanyCard
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),// fcompanyCardName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)// companyShortName
        );
    }

    /**
     * Overwrites all six fields of an existing bean, clearing any whose column is NULL.
     */
    public void fillBean(Cursor cursor, CompanyInfoCnBean bean, int offset) {
        bean.setSort(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        bean.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        bean.setCompanyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        bean.setFfcompanyCard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        bean.setFcompanyCardName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        bean.setCompanyShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }


    /**
     * The table has no key column, so the key is always null.
     */
    public Void readVoidKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Discards the inserted row id; the bean is left unchanged.
     */
    protected final Void updateBeanKeyAfterInsert(CompanyInfoCnBean bean, long rowId) {
        return null;
    }

    public Void keyOf(CompanyInfoCnBean bean) {
        return null;
    }

    /**
     * Always false, as no bean has a key.
     */
    public boolean isKeyPresent(CompanyInfoCnBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query metadata for the six columns. The fields stay null until the static block below runs
     * initProperties.
     */
    public static class Properties {
        public static Property sort = null;

        public static Property companyId = null;

        public static Property companyName = null;

        public static Property ffcompanyCard = null;

        public static Property fcompanyCardName = null;

        public static Property companyShortName = null;

        static {
            fixHelper.fixfunc(new int[]{10100, 1});
            // Sets all six Property fields during class initialization, before outside code reads
            // them.
            initProperties();
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Ordinals 0 to 5 match the createTable column order; the false flag marks none as primary
         * key.
         */
        static void initProperties() {
            sort = new Property(0, String.class, "sort", false, "sort");
            companyId = new Property(1, String.class, "companyId", false, "companyId");
            companyName = new Property(2, String.class, "companyName", false, "companyName");
            ffcompanyCard = new Property(3, String.class, "ffcompanyCard", false, "ffcompanyCard");
            fcompanyCardName = new Property(4, String.class, "fcompanyCardName", false, "fcompanyCardName");
            companyShortName = new Property(5, String.class, "companyShortName", false, "companyShortName");
        }
    }

    /**
     * AbstractDao calls this when writing; it casts and binds.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindEntity(stmt, (CompanyInfoCnBean) entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindEntity(stmt, (CompanyInfoCnBean) entity);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readVoidKey(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readBean(cursor, offset);
    }

    /**
     * Refills the given entity in place; it must be a CompanyInfoCnBean.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillBean(cursor, (CompanyInfoCnBean) entity, offset);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateBeanKeyAfterInsert((CompanyInfoCnBean) entity, rowId);
    }

    @Override
    public Object getKey(Object entity) {
        // Null for every bean, as keyOf never reads a field.
        return keyOf((CompanyInfoCnBean) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        return isKeyPresent((CompanyInfoCnBean) entity);
    }
}
