package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder; the view lookups live in ActSplash_ViewBinding, which is returned for unbinding.
 */
public final class ActSplash_ViewBinder implements ViewBinder<ActSplash> {
  @Override
  public Unbinder bind(Finder finder, ActSplash target, Object source) {
    return new ActSplash_ViewBinding<>(target, finder, source);
  }
}
