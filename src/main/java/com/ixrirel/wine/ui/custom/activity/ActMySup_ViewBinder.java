/*
 * Gives ButterKnife a binder for ActMySup: each bind call returns a new ActMySup_ViewBinding for
 * the given target, finder and source, as its Unbinder.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ActMySup's annotated views through ActMySup_ViewBinding.
 */
public final class ActMySup_ViewBinder implements ViewBinder<ActMySup> {
  @Override
  public Unbinder bind(Finder finder, ActMySup target, Object source) {
    return new ActMySup_ViewBinding<>(target, finder, source);
  }
}
