/*
 * Creates the two app-wide helpers from the App instance. DaggerAppComponent wraps both provide
 * methods in scoped providers, so each runs at most once per component.
 */
package com.ixrirel.wine.di.module;

import com.ixrirel.wine.app.App;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    /**
     * The App given here is handed to the constructors of both helpers.
     */
    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public RetrofitHelper provideRetrofitHelper() {
        return new RetrofitHelper(application);
    }

    @Provides
    @Singleton
    public RealmHelper provideRealmHelper() {
        return new RealmHelper(application);
    }
}
