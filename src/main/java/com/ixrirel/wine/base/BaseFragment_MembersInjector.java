package com.ixrirel.wine.base;

import java.util.Objects;

import me.yokeyword.fragmentation.e_2;

/**
 * Injects the presenter field after running the supertype injector, so superclass members are
 * filled first.
 */
public final class BaseFragment_MembersInjector<T extends Presenter>
		implements dagger.a_2<BaseFragment<T>> {
  private final dagger.a_2<e_2> supertypeInjector;
  private final d.a.a_2<T> presenterProvider;

  public BaseFragment_MembersInjector(
      dagger.a_2<e_2> supertypeInjector, d.a.a_2<T> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends Presenter> dagger.a_2<BaseFragment<T>> create(
      dagger.a_2<e_2> supertypeInjector, d.a.a_2<T> presenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, presenterProvider);
  }

  @Override
  public void b(BaseFragment<T> instance) {
    // A null instance fails immediately with this message instead of partway through injection.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.b(instance);
    instance.presenter = presenterProvider.get();
  }
}
