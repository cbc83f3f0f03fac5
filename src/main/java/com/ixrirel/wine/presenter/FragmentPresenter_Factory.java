/*
 * Dagger factory for FragmentPresenter; each get call asks both providers again and creates a new
 * presenter with new.
 */
package com.ixrirel.wine.presenter;

import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;

/**
 * Builds a FragmentPresenter from its two providers, then runs member injection on it.
 */
public final class FragmentPresenter_Factory implements dagger.internal.Factory<FragmentPresenter> {
  /**
   * Applied to each new instance in get.
   */
  private final dagger.MembersInjector<FragmentPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  private final javax.inject.Provider<RealmHelper> realmHelperProvider;

  public FragmentPresenter_Factory(
      dagger.MembersInjector<FragmentPresenter> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public FragmentPresenter get() {
    // The helpers are passed to the constructor, which keeps neither of them.
    FragmentPresenter instance =
        new FragmentPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor, so fields it sets are not yet there while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<FragmentPresenter> create(
      dagger.MembersInjector<FragmentPresenter> membersInjector,
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider,
      javax.inject.Provider<RealmHelper> realmHelperProvider) {
    // Static entry that only wraps the constructor and keeps all three arguments as given.
    return new FragmentPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
