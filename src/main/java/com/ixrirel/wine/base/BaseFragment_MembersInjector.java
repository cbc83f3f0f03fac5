/*
 * Dagger members injector for BaseFragment: it first runs the SupportFragment injector on the
 * instance, then sets its presenter field from the provider. A fragment has to be injected before
 * onViewCreated for its presenter to be attached.
 */
package com.ixrirel.wine.base;

import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

public final class BaseFragment_MembersInjector<T extends Presenter>
		implements dagger.MembersInjector<BaseFragment<T>> {
  private final dagger.MembersInjector<SupportFragment> supertypeInjector;
  private final javax.inject.Provider<T> presenterProvider;

  public BaseFragment_MembersInjector(
      dagger.MembersInjector<SupportFragment> supertypeInjector, javax.inject.Provider<T> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends Presenter> dagger.MembersInjector<BaseFragment<T>> create(
      dagger.MembersInjector<SupportFragment> supertypeInjector, javax.inject.Provider<T> presenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // A null instance fails here with NullPointerException before either step runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
