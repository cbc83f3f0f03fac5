/*
 * Presenter with no requests of its own; its constructor takes the HTTP and database helpers but
 * keeps neither, so it has only what BasePresenter gives.
 */
package com.ixrirel.wine.presenter;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

public class FragmentPresenter extends BasePresenter<BaseView> implements Presenter<BaseView> {

    public FragmentPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
    }
}
