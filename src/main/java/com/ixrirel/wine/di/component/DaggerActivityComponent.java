/*
 * Builds screen presenters on demand from the two app-wide helpers that the AppComponent holds.
 * initialize runs once from the constructor and wires two helper providers that delegate to the
 * AppComponent, plus one members injector per presenter type. Each inject method forwards the
 * screen to the injector for its presenter type, and several screens share one type: ActLogin,
 * ActMain and ActSplash all use the login injector. Nothing is cached here, so each inject call
 * makes a fresh presenter.
 */
package com.ixrirel.wine.di.component;

import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.base.BaseActivity_MembersInjector;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.impl.LoginPresenter;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.presenter.impl.MyInvitesPresenter;
import com.ixrirel.wine.presenter.impl.PasswordPresenter;
import com.ixrirel.wine.presenter.impl.SettingPresenter;
import com.ixrirel.wine.presenter.PayResultPresenter;
import com.ixrirel.wine.presenter.PayResultPresenter_Factory;
import com.ixrirel.wine.presenter.StockListPresenter;
import com.ixrirel.wine.presenter.StockListPresenter_Factory;
import com.ixrirel.wine.ui.custom.activity.ActBindPhone;
import com.ixrirel.wine.ui.custom.activity.ActBindSup;
import com.ixrirel.wine.ui.custom.activity.ActBuyStock;
import com.ixrirel.wine.ui.custom.activity.ActChangetPwd;
import com.ixrirel.wine.ui.custom.activity.ActForgetPwd;
import com.ixrirel.wine.ui.custom.activity.ActInvite;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.custom.activity.ActMyInvites;
import com.ixrirel.wine.ui.custom.activity.ActMySup;
import com.ixrirel.wine.ui.custom.activity.ActPayResult;
import com.ixrirel.wine.ui.custom.activity.ActSetting;
import com.ixrirel.wine.ui.custom.activity.ActSplash;
import com.ixrirel.wine.ui.custom.activity.ActStockList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.0 generates (no annotation processor runs). Each inject
 * sets the screen's presenter (both field names) to a new instance; BaseActivity attaches it.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * These providers are unscoped, but they only delegate to the AppComponent, whose providers keep
   * one instance, so every presenter gets the same RetrofitHelper and RealmHelper.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;
  private Provider<RealmHelper> realmHelperProvider;
  /**
   * The generic type of each injector fixes which presenter class lands in the screen's presenter
   * fields, so a screen whose presenter type changes must be moved to the matching injector below.
   */
  private MembersInjector<BaseActivity<LoginPresenter>> loginPresenterMembersInjector;
  private MembersInjector<BaseActivity<InvitePresenter>> invitePresenterMembersInjector;
  private MembersInjector<BaseActivity<MyInvitesPresenter>> myInvitesPresenterMembersInjector;
  private MembersInjector<BaseActivity<PasswordPresenter>> passwordPresenterMembersInjector;
  private MembersInjector<BaseActivity<SettingPresenter>> settingPresenterMembersInjector;
  private MembersInjector<BaseActivity<PayResultPresenter>> payResultPresenterMembersInjector;
  private MembersInjector<BaseActivity<StockListPresenter>> stockListPresenterMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The anonymous factories read builder.appComponent only when get is called, so a Builder built
   * without appComponent fails with NullPointerException when the first presenter is created, not
   * in build.
   */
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
    // Five presenter types are built by calling their constructors directly, RetrofitHelper first
    // and RealmHelper second, in the order the constructors take them.
    this.loginPresenterMembersInjector = BaseActivity_MembersInjector.create(new Factory<LoginPresenter>() {
      @Override public LoginPresenter get() {
        return new LoginPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
      }
    });
    this.invitePresenterMembersInjector = BaseActivity_MembersInjector.create(new Factory<InvitePresenter>() {
      @Override public InvitePresenter get() {
        return new InvitePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
      }
    });
    this.myInvitesPresenterMembersInjector = BaseActivity_MembersInjector.create(new Factory<MyInvitesPresenter>() {
      @Override public MyInvitesPresenter get() {
        return new MyInvitesPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
      }
    });
    this.passwordPresenterMembersInjector = BaseActivity_MembersInjector.create(new Factory<PasswordPresenter>() {
      @Override public PasswordPresenter get() {
        return new PasswordPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
      }
    });
    this.settingPresenterMembersInjector = BaseActivity_MembersInjector.create(new Factory<SettingPresenter>() {
      @Override public SettingPresenter get() {
        return new SettingPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
      }
    });
    // These two go through the presenter's own factory class. It gets a members injector that sets
    // nothing and the two helper providers to pass to the constructor.
    this.payResultPresenterMembersInjector = BaseActivity_MembersInjector.create(PayResultPresenter_Factory.create(
        MembersInjectors.<PayResultPresenter>noOp(), retrofitHelperProvider, realmHelperProvider));
    this.stockListPresenterMembersInjector = BaseActivity_MembersInjector.create(StockListPresenter_Factory.create(
        MembersInjectors.<StockListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider));
  }

  @Override
  public void inject(ActBindPhone activity) {
    // ActBindPhone receives a SettingPresenter, the same presenter type as ActSetting.
    settingPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActBindSup activity) {
    // ActBindSup receives a MyInvitesPresenter, like ActMyInvites.
    myInvitesPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActBuyStock activity) {
    // ActBuyStock and ActPayResult both receive a PayResultPresenter.
    payResultPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActChangetPwd activity) {
    // Both password screens share the password injector, but each inject call still creates its
    // own new instance.
    passwordPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActForgetPwd activity) {
    passwordPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActInvite activity) {
    invitePresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActLogin activity) {
    loginPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActMain activity) {
    // ActMain receives a LoginPresenter, like ActLogin and ActSplash.
    loginPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActMyInvites activity) {
    myInvitesPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActMySup activity) {
    // ActMySup receives an InvitePresenter, like ActInvite.
    invitePresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActPayResult activity) {
    payResultPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActSetting activity) {
    settingPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActSplash activity) {
    loginPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActStockList activity) {
    stockListPresenterMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      return new DaggerActivityComponent(this);
    }

    /**
     * BaseActivity.getActivityComponent passes App.getAppComponent() here and builds a new
     * component on every call.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }
  }
}
