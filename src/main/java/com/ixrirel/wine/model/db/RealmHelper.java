/*
 * Opens one Realm database named by DB_NAME when it is built, then saves, reads and updates
 * UserBean records through it. Each write method opens a transaction, changes data, then commits
 * only if a transaction is still open.
 */
package com.ixrirel.wine.model.db;

import android.content.Context;

import com.ixrirel.wine.model.bean.UserBean;
import com.ixrirel.wine.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public class RealmHelper {
    private static final String DB_NAME = "wine";
    private Realm mRealm;

    public RealmHelper(Context context) {
        // If the schema no longer matches version 0, deleteRealmIfMigrationNeeded wipes the stored
        // file instead of migrating, so saved users are lost after a model change.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name(DB_NAME)
                .schemaVersion(0L)
                .build();
        mRealm = Realm.getInstance(config);
    }

    public void addUser(UserBean userBean) {
        mRealm.beginTransaction();
        mRealm.copyToRealm(userBean);
        if (mRealm.isInTransaction()) {
            mRealm.commitTransaction();
        }
    }

    public UserBean getUserBean() {
        UserBean userBean = mRealm.where(UserBean.class).findFirst();
        RealmResults<UserBean> userBeans = mRealm.where(UserBean.class).findAll();
        // Only the count is logged; the stored records hold passwords.
        LogUtil.log("UserBean:getUserBean---" + userBeans.size());
        if (userBean == null) return null;
        // findFirst yields null on an empty table. Otherwise copyFromRealm hands back an unmanaged
        // copy, plain data no longer tied to mRealm.
        return mRealm.copyFromRealm(userBean);
    }

    public void updateUserBean(String mobile, String password, int pwdLen) {
        mRealm.beginTransaction();
        // Matches on the exact mobile. With no match nothing is changed, yet the empty transaction
        // is still committed.
        UserBean bean = mRealm.where(UserBean.class)
                .equalTo("mobile", mobile)
                .findFirst();
        if (bean != null) {
            bean.setPassword(password);
            bean.setPwdLen(pwdLen);
            mRealm.copyToRealm(bean);
        }
        if (mRealm.isInTransaction()) {
            mRealm.commitTransaction();
        }
    }
}
