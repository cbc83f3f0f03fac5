package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for ActChangetPwd; view lookup is delegated to ActChangetPwd_ViewBinding with
 * the given finder and source.
 */
public final class ActChangetPwd_ViewBinder implements ViewBinder<ActChangetPwd> {
  @Override
  public Unbinder bind(Finder finder, ActChangetPwd target, Object source) {
    return new ActChangetPwd_ViewBinding<>(target, finder, source);
  }
}
