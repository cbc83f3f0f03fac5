/*
 * Gives ButterKnife a binder for ActPayResult: each bind call returns a new
 * ActPayResult_ViewBinding for the given target, finder and source, as its Unbinder.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ActPayResult's annotated views through ActPayResult_ViewBinding.
 */
public final class ActPayResult_ViewBinder implements ViewBinder<ActPayResult> {
  @Override
  public Unbinder bind(Finder finder, ActPayResult target, Object source) {
    return new ActPayResult_ViewBinding<>(target, finder, source);
  }
}
