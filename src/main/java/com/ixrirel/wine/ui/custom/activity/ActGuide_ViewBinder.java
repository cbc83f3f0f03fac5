package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGuide_ViewBinder implements ViewBinder<ActGuide> {
  @Override
  public Unbinder bind(Finder finder, ActGuide target, Object source) {
    // Binding is delegated to GuideActivityBinding, and the returned Unbinder releases the bound
    // views.
    return new GuideActivityBinding<>(target, finder, source);
  }
}
