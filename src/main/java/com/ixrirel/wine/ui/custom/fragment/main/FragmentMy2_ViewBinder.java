package com.ixrirel.wine.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for FragmentMy2; it only hands the work to FragmentMy2_ViewBinding.
 */
public final class FragmentMy2_ViewBinder implements ViewBinder<FragmentMy2> {
  @Override
  public Unbinder bind(final Finder finder, final FragmentMy2 target, Object source) {
    return new FragmentMy2_ViewBinding<>(target, finder, source);
  }
}
