package migration;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库升级：每张表先改名备份，按新结构重建，再把新旧结构共有的列拷回，最后删除备份表
 */
public class DbMigrationHelper {
    private static final DbMigrationHelper instance = new DbMigrationHelper();

    public static DbMigrationHelper getInstance() {
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            // The backup name is the table name plus _TEMP, so ORDER becomes ORDER_TEMP.
            String backup = table + "_TEMP";
            boolean exists = tableExists(db, table);
            if (exists) {
                // Removes any table already holding the backup name, since RENAME TO fails when
                // the target name exists.
                db.execSQL("DROP TABLE IF EXISTS \"" + backup + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + backup + "\"");
            }
            // Called with ifNotExists true; after the rename the name is free, so the table is
            // built from the current DAO schema.
            createTable(db, daoClass);
            if (exists) {
                List<String> oldColumns = columnNames(db, backup);
                List<String> shared = new ArrayList<>();
                List<String> values = new ArrayList<>();
                for (Property property : config.properties) {
                    // Columns present in both schemas are copied as they are; columns missing from
                    // the new schema are not carried over.
                    if (oldColumns.contains(property.columnName)) {
                        shared.add("\"" + property.columnName + "\"");
                        values.add("\"" + property.columnName + "\"");
                    } else if (property.type != null && property.type.isPrimitive()) {
                        shared.add("\"" + property.columnName + "\"");
                        values.add("0");
                    }
                }
                // With no columns to copy, no insert runs, and the old rows are dropped along with
                // the backup.
                if (!shared.isEmpty()) {
                    String columns = TextUtils.join(",", shared);
                    db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + TextUtils.join(",", values) + " FROM \"" + backup + "\"");
                }
                db.execSQL("DROP TABLE \"" + backup + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            // True only for an entry of type table, not for a view or index with that name.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnNames(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /**
     * greenDAO 生成的 Dao 都带静态方法 createTable(Database, boolean)
     */
    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // The method is static, so invoke gets null as the receiver; true is the ifNotExists
            // flag.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            // Wraps any reflection failure in an unchecked exception, which ends migrate at this
            // table.
            throw new IllegalStateException("createTable failed for " + daoClass.getName(), e);
        }
    }
}
