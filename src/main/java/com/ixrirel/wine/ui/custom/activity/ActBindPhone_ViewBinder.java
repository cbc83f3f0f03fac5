package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActBindPhone; view lookup is delegated to ActBindPhone_ViewBinding with the
 * given finder and source.
 */
public final class ActBindPhone_ViewBinder implements ViewBinder<ActBindPhone> {
  @Override
  public Unbinder bind(Finder finder, ActBindPhone target, Object source) {
    return new ActBindPhone_ViewBinding<>(target, finder, source);
  }
}
