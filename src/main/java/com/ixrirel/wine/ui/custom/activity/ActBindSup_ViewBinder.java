package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActBindSup; view lookup is delegated to ActBindSup_ViewBinding with the given
 * finder and source.
 */
public final class ActBindSup_ViewBinder implements ViewBinder<ActBindSup> {
  @Override
  public Unbinder bind(Finder finder, ActBindSup target, Object source) {
    return new ActBindSup_ViewBinding<>(target, finder, source);
  }
}
