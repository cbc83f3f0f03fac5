/*
 * Gives ButterKnife a binder for ActSetting: each bind call returns a new ActSetting_ViewBinding
 * for the given target, finder and source, as its Unbinder.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ActSetting's annotated views through ActSetting_ViewBinding.
 */
public final class ActSetting_ViewBinder implements ViewBinder<ActSetting> {
  @Override
  public Unbinder bind(Finder finder, ActSetting target, Object source) {
    return new ActSetting_ViewBinding<>(target, finder, source);
  }
}
