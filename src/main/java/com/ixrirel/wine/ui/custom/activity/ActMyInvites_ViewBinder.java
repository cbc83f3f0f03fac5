package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ActMyInvites's annotated views through MyInvitesActivityBinding.
 */
public final class ActMyInvites_ViewBinder implements ViewBinder<ActMyInvites> {
  @Override
  public Unbinder bind(Finder finder, ActMyInvites target, Object source) {
    return new MyInvitesActivityBinding<>(target, finder, source);
  }
}
