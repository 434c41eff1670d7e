/*
 * Holds one AccountDBDao per session and registers it for AccountDB, so the base session's generic
 * entity methods reach it; clear empties this session's cached entities.
 */
package com.evbevel.health.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountDBDaoConfig;

    private final AccountDBDao accountDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, which is not shared with other
        // sessions built from the same map.
        accountDBDaoConfig = daoConfigMap.get(AccountDBDao.class).clone();
        accountDBDaoConfig.initIdentityScope(type);

        accountDBDao = new AccountDBDao(accountDBDaoConfig, this);

        registerDao(AccountDB.class, accountDBDao);
    }

    public void clear() {
        accountDBDaoConfig.clearIdentityScope();
    }

    public AccountDBDao getAccountDBDao() {
        return accountDBDao;
    }

}
