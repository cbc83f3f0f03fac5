/*
 * Declares one inject method per screen, and DaggerActivityComponent implements each by picking a
 * presenter injector. A screen is covered only if it is listed here and it calls inject from
 * injectDependencies, which BaseActivity.onCreate runs before attaching the presenter.
 */
package com.ixrirel.wine.di.component;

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

import dagger.Component;

/**
 * Injects the presenter of each screen that calls getActivityComponent().inject(this).
 */
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * Overloads are chosen at compile time by the argument's static type, so the caller must pass
     * its concrete screen class, as in getActivityComponent().inject(this).
     */
    void inject(ActBindPhone activity);

    void inject(ActBindSup activity);

    void inject(ActBuyStock activity);

    void inject(ActChangetPwd activity);

    void inject(ActForgetPwd activity);

    void inject(ActInvite activity);

    void inject(ActLogin activity);

    void inject(ActMain activity);

    void inject(ActMyInvites activity);

    void inject(ActMySup activity);

    void inject(ActPayResult activity);

    void inject(ActSetting activity);

    void inject(ActSplash activity);

    void inject(ActStockList activity);
}
