package com.ixrirel.wine.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for FragmentMain; it only hands the work to FragmentMain_ViewBinding.
 */
public final class FragmentMain_ViewBinder implements ViewBinder<FragmentMain> {
  @Override
  public Unbinder bind(final Finder finder, final FragmentMain target, Object source) {
    return new FragmentMain_ViewBinding<>(target, finder, source);
  }
}
