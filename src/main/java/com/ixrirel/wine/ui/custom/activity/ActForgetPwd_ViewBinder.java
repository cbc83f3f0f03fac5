package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActForgetPwd; view lookup is delegated to ActForgetPwd_ViewBinding with
 * the given finder and source.
 */
public final class ActForgetPwd_ViewBinder implements ViewBinder<ActForgetPwd> {
  @Override
  public Unbinder bind(Finder finder, ActForgetPwd target, Object source) {
    return new ActForgetPwd_ViewBinding<>(target, finder, source);
  }
}
