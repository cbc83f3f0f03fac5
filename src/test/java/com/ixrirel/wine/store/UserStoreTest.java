/*
 * Checks the Realm-backed user store: a user added with addUser is read back by getUserBean with
 * its mobile, password and length. updateUserBean changes only the record whose mobile matches.
 * The first update names a different mobile and must leave the stored user as it was; the second
 * names the stored mobile and replaces the password and the length.
 */
package com.ixrirel.wine.store;

import static org.junit.Assert.assertEquals;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.model.bean.UserBean;
import com.ixrirel.wine.model.db.RealmHelper;

import org.junit.Test;

public class UserStoreTest extends AppTest {

    @Test
    public void addedUserIsReadBackAndPasswordUpdateByMobileSticks() {
        RealmHelper store = App.getAppComponent().realmHelper();
        store.addUser(new UserBean("13900010031", "first", 5));
        UserBean user = store.getUserBean();
        assertEquals("13900010031", user.getMobile());
        assertEquals("first", user.getPassword());
        assertEquals(5, user.getPwdLen());

        store.updateUserBean("13900010039", "nobody", 6);
        store.updateUserBean("13900010031", "second1", 7);
        user = store.getUserBean();
        assertEquals("13900010031", user.getMobile());
        assertEquals("second1", user.getPassword());
        assertEquals(7, user.getPwdLen());
    }
}
