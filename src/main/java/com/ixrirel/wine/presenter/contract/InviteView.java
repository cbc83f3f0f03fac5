package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;

/**
 * User info and task callbacks: ActInvite and ActMySup implement showUserInfo, FragmentMy
 * implements showData (a UserInfo or a TaskMol).
 */
public interface InviteView extends BaseView {

    default void showUserInfo(Object o) {
    }

    default void showData(Object data) {
    }
}
