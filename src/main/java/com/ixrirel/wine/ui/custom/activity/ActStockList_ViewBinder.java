package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder; the view lookups live in ActStockList_ViewBinding, which is returned for
 * unbinding.
 */
public final class ActStockList_ViewBinder implements ViewBinder<ActStockList> {
  @Override
  public Unbinder bind(Finder finder, ActStockList target, Object source) {
    return new ActStockList_ViewBinding<>(target, finder, source);
  }
}
