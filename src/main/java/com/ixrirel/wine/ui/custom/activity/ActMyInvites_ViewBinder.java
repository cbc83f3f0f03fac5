/*
 * Gives ButterKnife a binder for ActMyInvites: each bind call returns a new
 * ActMyInvites_ViewBinding for the given target, finder and source, as its Unbinder.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ActMyInvites's annotated views through ActMyInvites_ViewBinding.
 */
public final class ActMyInvites_ViewBinder implements ViewBinder<ActMyInvites> {
  @Override
  public Unbinder bind(Finder finder, ActMyInvites target, Object source) {
    return new ActMyInvites_ViewBinding<>(target, finder, source);
  }
}
