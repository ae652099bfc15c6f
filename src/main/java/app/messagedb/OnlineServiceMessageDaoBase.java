/*
 * A greenDAO master base used for schema work through its static helpers: createTables and
 * dropTables each delegate to OnlineServiceMessageBeanDao for the single message table. The
 * boolean flags control whether IF NOT EXISTS or IF EXISTS applies.
 */
package app.messagedb;

import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class OnlineServiceMessageDaoBase extends AbstractDaoMaster {


    protected OnlineServiceMessageDaoBase() {
        super(null, 0);
    }


    public static void createTables(Database db, boolean ifNotExists) {
        OnlineServiceMessageBeanDao.createTable(db, ifNotExists);
    }

    public static void dropTables(Database db, boolean ifExists) {
        OnlineServiceMessageBeanDao.dropTable(db, ifExists);
    }

    @Override
    public AbstractDaoSession newSession() {
        return null;
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return null;
    }

}
