/*
 * Sets the presenter of a BaseActivity from a provider. The Dagger components wrap one of these
 * per presenter type and call injectMembers from each screen's inject method.
 */
package com.ixrirel.wine.base;

import java.util.Objects;

/**
 * Injects the presenter of a BaseActivity under both of its field names.
 */
public final class BaseActivity_MembersInjector<T extends Presenter>
		implements dagger.MembersInjector<BaseActivity<T>> {
  private final javax.inject.Provider<T> presenterProvider;

  public BaseActivity_MembersInjector(javax.inject.Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends Presenter> dagger.MembersInjector<BaseActivity<T>> create(
      javax.inject.Provider<T> presenterProvider) {
    return new BaseActivity_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Both fields take the one instance from a single get, so presenter and mPresenter stay the
    // same object, which BaseActivity.onCreate then attaches.
    instance.presenter = instance.mPresenter = presenterProvider.get();
  }
}
