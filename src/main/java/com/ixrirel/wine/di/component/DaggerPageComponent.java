/*
 * Builds page presenters for the four main fragments from the AppComponent's shared helpers and,
 * for one presenter, from a PresenterModule. initialize wires the helper providers and two members
 * injectors. FragmentHtml, FragmentMain and FragmentMy2 share the FragmentPresenter injector,
 * while FragmentMy gets an InvitePresenter. Presenters are not cached, so every inject call makes
 * a new one.
 */
package com.ixrirel.wine.di.component;

import com.ixrirel.wine.base.BaseFragment;
import com.ixrirel.wine.base.BaseFragment_MembersInjector;
import com.ixrirel.wine.di.module.PresenterModule;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.FragmentPresenter;
import com.ixrirel.wine.presenter.FragmentPresenter_Factory;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentHtml;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMain;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMy;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMy2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.0 generates (no annotation processor runs). Each inject
 * sets the page's presenter to a new instance; BaseFragment attaches it in onViewCreated.
 */
public final class DaggerPageComponent implements PageComponent {
  /**
   * These providers delegate to the AppComponent on each get, and it returns its single helper
   * instances.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;
  private Provider<RealmHelper> realmHelperProvider;
  private MembersInjector<BaseFragment<FragmentPresenter>> fragmentPresenterPageMembersInjector;
  private MembersInjector<BaseFragment<InvitePresenter>> invitePageMembersInjector;

  private DaggerPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
      @Override public RetrofitHelper get() {
        return builder.appComponent.retrofitHelper();
      }
    };
    this.realmHelperProvider = new Factory<RealmHelper>() {
      @Override public RealmHelper get() {
        return builder.appComponent.realmHelper();
      }
    };
    // The first argument is a members injector that sets nothing, passed in the slot
    // BaseFragment_MembersInjector takes for one. The FragmentPresenter factory receives the two
    // helper providers.
    this.fragmentPresenterPageMembersInjector = BaseFragment_MembersInjector.create(
        MembersInjectors.noOp(),
        FragmentPresenter_Factory.create(MembersInjectors.<FragmentPresenter>noOp(), retrofitHelperProvider, realmHelperProvider));
    // The InvitePresenter comes from builder.presenterModule, which is read at get time, so a
    // Builder built without presenterModule fails only when FragmentMy is injected.
    this.invitePageMembersInjector = BaseFragment_MembersInjector.create(
        MembersInjectors.noOp(),
        new Factory<InvitePresenter>() {
          @Override public InvitePresenter get() {
            return builder.presenterModule.provideInvitePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
          }
        });
  }

  @Override
  public void inject(FragmentHtml page) {
    fragmentPresenterPageMembersInjector.injectMembers(page);
  }

  @Override
  public void inject(FragmentMain page) {
    fragmentPresenterPageMembersInjector.injectMembers(page);
  }

  @Override
  public void inject(FragmentMy page) {
    // FragmentMy is the only page whose presenter comes through PresenterModule.
    invitePageMembersInjector.injectMembers(page);
  }

  @Override
  public void inject(FragmentMy2 page) {
    fragmentPresenterPageMembersInjector.injectMembers(page);
  }

  public static final class Builder {
    private PresenterModule presenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * presenterModule and appComponent must both be set before build for every inject to succeed.
     * FragmentMy needs both, while the other pages need only appComponent.
     */
    public PageComponent build() {
      return new DaggerPageComponent(this);
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = presenterModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }
  }
}
