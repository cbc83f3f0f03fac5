/*
 * Creates an ActMain_ViewBinding for the given activity, finder and source and returns it as the
 * Unbinder that releases those bindings.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMain_ViewBinder implements ViewBinder<ActMain> {
  @Override public Unbinder bind(Finder finder, ActMain target, Object source) {
    return new ActMain_ViewBinding<>(target, finder, source);
  }
}
