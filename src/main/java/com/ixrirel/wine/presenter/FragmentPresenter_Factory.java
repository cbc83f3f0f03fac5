package com.ixrirel.wine.presenter;

import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

/**
 * Builds a FragmentComponent from its two providers, then runs member injection on it.
 */
public final class FragmentComponent_Factory implements dagger.internal.Factory<FragmentComponent> {
  private final dagger.MembersInjector<FragmentComponent> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  private final javax.inject.Provider<RealmHelper> realmHelperProvider;

  public FragmentComponent_Factory(
      dagger.MembersInjector<FragmentComponent> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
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
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry for wiring the providers into a new factory.
   */
  public static dagger.internal.Factory<FragmentComponent> create(
      dagger.MembersInjector<FragmentComponent> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    return new FragmentComponent_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
