/*
 * Creates an ActInvite_ViewBinding for the given activity, finder and source and returns it as the
 * Unbinder that releases those bindings.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActInvite_ViewBinder implements ViewBinder<ActInvite> {
  @Override public Unbinder bind(Finder finder, ActInvite target, Object source) {
    return new ActInvite_ViewBinding<>(target, finder, source);
  }
}
