/*
 * Creates an ActLogin_ViewBinding for the given activity, finder and source and returns it as the
 * Unbinder that releases those bindings.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActLogin_ViewBinder implements ViewBinder<ActLogin> {
  @Override public Unbinder bind(Finder finder, ActLogin target, Object source) {
    return new ActLogin_ViewBinding<>(target, finder, source);
  }
}
