/*
 * Dagger factory for PayResultPresenter: each get call pulls a RetrofitHelper and a RealmHelper
 * from their providers, creates a new presenter with them and runs member injection on it before
 * returning it.
 */
package com.ixrirel.wine.presenter;

import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

public final class PayResultPresenter_Factory implements dagger.internal.Factory<PayResultPresenter> {
  private final dagger.MembersInjector<PayResultPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  private final javax.inject.Provider<RealmHelper> realmHelperProvider;

  public PayResultPresenter_Factory(
      dagger.MembersInjector<PayResultPresenter> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public PayResultPresenter get() {
    // The RealmHelper is passed on here, but the constructor does not keep it.
    PayResultPresenter instance =
        new PayResultPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection runs after construction, so fields it sets are not yet there inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only calls the constructor with the same three arguments.
   */
  public static dagger.internal.Factory<PayResultPresenter> create(
      dagger.MembersInjector<PayResultPresenter> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    return new PayResultPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
