/*
 * Supplies the app-wide RetrofitHelper and RealmHelper to the activity and page components. It
 * wraps AppModule's provide methods in ScopedProvider, so repeated calls to retrofitHelper() or
 * realmHelper() return the same instance. App.onCreate builds it once with an AppModule and keeps
 * it in a static field.
 */
package com.ixrirel.wine.di.component;

import com.ixrirel.wine.di.module.AppModule;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.0 generates (no annotation processor runs): each
 * singleton is created once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RetrofitHelper> provideRetrofitHelperProvider;
  private Provider<RealmHelper> provideRealmHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories read builder.appModule on the first get, so the module must be set before build,
   * and the builder itself does not check it.
   */
  private void initialize(final Builder builder) {
    this.provideRetrofitHelperProvider = ScopedProvider.create(new Factory<RetrofitHelper>() {
      @Override public RetrofitHelper get() {
        return builder.appModule.provideRetrofitHelper();
      }
    });
    this.provideRealmHelperProvider = ScopedProvider.create(new Factory<RealmHelper>() {
      @Override public RealmHelper get() {
        return builder.appModule.provideRealmHelper();
      }
    });
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // The instance is held for the life of this component, which App keeps in a static field for
    // the whole process.
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    return provideRealmHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }
  }
}
