package com.ixrirel.wine.presenter;

import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

/**
 * Factory for PayResultPresenter. It constructs with both providers, then injects members.
 */
public final class PayResultPresenter_Factory implements dagger.b.a_2<PayResultPresenter> {
  private final dagger.a_2<PayResultPresenter> membersInjector;

  private final d.a.a_2<RetrofitHelper> retrofitHelperProvider;

  private final d.a.a_2<RealmHelper> realmHelperProvider;

  public PayResultPresenter_Factory(
      dagger.a_2<PayResultPresenter> membersInjector,
      d.a.a_2<RetrofitHelper> retrofitHelperProvider,
      d.a.a_2<RealmHelper> realmHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public PayResultPresenter get() {
    // Both providers are queried on every get, so each call builds a fresh presenter.
    PayResultPresenter instance =
        new PayResultPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.b(instance);
    return instance;
  }

  /**
   * Static entry for wiring the providers into a new factory.
   */
  public static dagger.b.a_2<PayResultPresenter> create(
      dagger.a_2<PayResultPresenter> membersInjector,
      d.a.a_2<RetrofitHelper> retrofitHelperProvider,
      d.a.a_2<RealmHelper> realmHelperProvider) {
    return new PayResultPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
