/*
 * Per-session holder of the message DAO. It copies the master's config for
 * OnlineServiceMessageBeanDao, applies the requested identity scope to that copy, and registers
 * the DAO by entity class for the generic session methods.
 */
package app.messagedb;

import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class OnlineServiceMessageDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final OnlineServiceMessageBeanDao messageDao;

    public OnlineServiceMessageDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set below confined to this session. The map must hold
        // the DAO class, which the master registers in its constructor; otherwise get returns null
        // and this line throws.
        daoConfig = daoConfigMap.get(OnlineServiceMessageBeanDao.class).clone();
        daoConfig.initIdentityScope(type);

        messageDao = new OnlineServiceMessageBeanDao(daoConfig, this);

        registerDao(OnlineServiceMessageBean.class, messageDao);
    }

    public OnlineServiceMessageBeanDao getOnlineServiceMessageDao() {
        return messageDao;
    }
}
