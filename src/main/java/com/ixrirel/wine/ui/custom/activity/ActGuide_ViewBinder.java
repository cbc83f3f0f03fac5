package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGuide_ViewBinder implements ViewBinder<ActGuide> {
  @Override
  public Unbinder bind(Finder finder, ActGuide target, Object source) {
    // Binding is delegated to ActGuide_ViewBinding, and the returned Unbinder releases the bound
    // views.
    return new ActGuide_ViewBinding<>(target, finder, source);
  }
}
