package com.ixrirel.wine.di.component;

import com.ixrirel.wine.di.module.AppModule;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * App-wide singletons that the activity and page components build presenters from.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    RetrofitHelper retrofitHelper();

    RealmHelper realmHelper();
}
