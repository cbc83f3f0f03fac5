package com.ixrirel.wine.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for FragmentMy; it only hands the work to FragmentMy_ViewBinding.
 */
public final class FragmentMy_ViewBinder implements ViewBinder<FragmentMy> {
  @Override
  public Unbinder bind(final Finder finder, final FragmentMy target, Object source) {
    return new FragmentMy_ViewBinding<>(target, finder, source);
  }
}
