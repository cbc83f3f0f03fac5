package com.ixrirel.wine.presenter;

import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

/**
 * Builds a FragmentComponent from its two providers, then runs member injection on it.
 */
public final class FragmentComponent_Factory implements dagger.b.a_2<FragmentComponent> {
  private final dagger.a_2<FragmentComponent> membersInjector;

  private final d.a.a_2<RetrofitHelper> retrofitHelperProvider;

  private final d.a.a_2<RealmHelper> realmHelperProvider;

  public FragmentComponent_Factory(
      dagger.a_2<FragmentComponent> membersInjector,
      d.a.a_2<RetrofitHelper> retrofitHelperProvider,
      d.a.a_2<RealmHelper> realmHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public FragmentComponent get() {
    // The constructor receives both dependencies before the members injector runs, so injected
    // fields come last.
    FragmentComponent instance =
        new FragmentComponent(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.b(instance);
    return instance;
  }

  /**
   * Static entry for wiring the providers into a new factory.
   */
  public static dagger.b.a_2<FragmentComponent> create(
      dagger.a_2<FragmentComponent> membersInjector,
      d.a.a_2<RetrofitHelper> retrofitHelperProvider,
      d.a.a_2<RealmHelper> realmHelperProvider) {
    return new FragmentComponent_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
