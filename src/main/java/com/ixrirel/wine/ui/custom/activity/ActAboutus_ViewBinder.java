package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActAboutus; view lookup is delegated to ActAboutus_ViewBinding with the given
 * finder and source.
 */
public final class ActAboutus_ViewBinder implements ViewBinder<ActAboutus> {
  @Override
  public Unbinder bind(Finder finder, ActAboutus target, Object source) {
    return new ActAboutus_ViewBinding<>(target, finder, source);
  }
}
