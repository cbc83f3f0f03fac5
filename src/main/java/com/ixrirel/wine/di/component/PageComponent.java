/*
 * Declares one inject overload per main page, and DaggerPageComponent maps each to a presenter
 * injector. A page must call inject with its concrete type so that the right overload is picked.
 */
package com.ixrirel.wine.di.component;

import com.ixrirel.wine.di.module.PresenterModule;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentHtml;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMain;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMy;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMy2;

import dagger.Component;

/**
 * Injects the presenter of the main pages (BaseFragment.createComponent()).
 */
@Component(dependencies = AppComponent.class, modules = PresenterModule.class)
public interface PageComponent {

    void inject(FragmentHtml page);

    void inject(FragmentMain page);

    void inject(FragmentMy page);

    void inject(FragmentMy2 page);
}
