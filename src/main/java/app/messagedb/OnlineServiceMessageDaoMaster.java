/*
 * Wires the message table into greenDAO at schema version 4. The constructor registers
 * OnlineServiceMessageBeanDao, and each newSession hands the resulting config map to a new
 * OnlineServiceMessageDaoSession. The nested OpenHelper creates the table on a fresh database, and
 * UpgradeOpenHelper migrates it through DbMigrationHelper when the version rises.
 */
package app.messagedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import migration.DbMigrationHelper;

public class OnlineServiceMessageDaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createTables(Database db, boolean ifNotExists) {
        OnlineServiceMessageBeanDao.createTable(db, ifNotExists);
    }

    public OnlineServiceMessageDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public OnlineServiceMessageDaoMaster(Database db) {
        // Version 4 matches the value OpenHelper passes below; registering the DAO class puts its
        // config into daoConfigMap, which sessions later read.
        super(db, 4);
        registerDaoClass(OnlineServiceMessageBeanDao.class);
    }

    @Override
    public OnlineServiceMessageDaoSession newSession() {
        // Defaults to session-scoped identity caching, so each session keeps its own entity cache.
        return new OnlineServiceMessageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public OnlineServiceMessageDaoSession newSession(IdentityScopeType type) {
        return new OnlineServiceMessageDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 4);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 4");
            // ifNotExists is false because onCreate runs only on a database that has no schema
            // yet.
            createTables(db, false);
        }
    }

    public static class UpgradeOpenHelper extends OpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Migration covers only the message DAO and ignores oldVersion and newVersion, so
            // every upgrade follows the same path.
            DbMigrationHelper.getInstance().migrate(db, OnlineServiceMessageBeanDao.class);
        }
    }
}
