package com.ixrirel.wine.di.module;

import com.ixrirel.wine.base.BaseFragment;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.impl.InvitePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Module of one page (the fragment being injected): provides the page presenters that have no
 * generated factory.
 */
@Module
public class PresenterModule {
    public PresenterModule(BaseFragment page) {
    }

    @Provides
    public InvitePresenter provideInvitePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        return new InvitePresenter(retrofitHelper, realmHelper);
    }
}
