/*
 * Dagger factory for StockListPresenter: each get call pulls a RetrofitHelper and a RealmHelper
 * from their providers, creates a new presenter with them and runs member injection on it before
 * returning it.
 */
package com.ixrirel.wine.presenter;

import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

public final class StockListPresenter_Factory implements dagger.internal.Factory<StockListPresenter> {
  private final dagger.MembersInjector<StockListPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  private final javax.inject.Provider<RealmHelper> realmHelperProvider;

  public StockListPresenter_Factory(
      dagger.MembersInjector<StockListPresenter> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public StockListPresenter get() {
    // The RealmHelper is passed on here, but the constructor does not keep it.
    StockListPresenter instance =
        new StockListPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection runs after construction, so fields it sets are not yet there inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only calls the constructor with the same three arguments.
   */
  public static dagger.internal.Factory<StockListPresenter> create(
      dagger.MembersInjector<StockListPresenter> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    return new StockListPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
