package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActBuyStock; view lookup is delegated to ActBuyStock_ViewBinding with the
 * given finder and source.
 */
public final class ActBuyStock_ViewBinder implements ViewBinder<ActBuyStock> {
  @Override
  public Unbinder bind(Finder finder, ActBuyStock target, Object source) {
    return new ActBuyStock_ViewBinding<>(target, finder, source);
  }
}
