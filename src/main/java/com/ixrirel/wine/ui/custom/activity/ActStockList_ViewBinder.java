package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder; the view lookups live in ActStockListUnbinder, which is returned for
 * unbinding.
 */
public final class ActStockList_ViewBinder implements ViewBinder<ActStockList> {
  @Override
  public Unbinder bind(Finder finder, ActStockList target, Object source) {
    return new ActStockListUnbinder<>(target, finder, source);
  }
}
