package com.ixrirel.wine.ui.custom.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for FragmentHtml; it only hands the work to FragmentHtml_ViewBinding.
 */
public final class FragmentHtml_ViewBinder implements ViewBinder<FragmentHtml> {
  @Override
  public Unbinder bind(final Finder finder, final FragmentHtml target, Object source) {
    return new FragmentHtml_ViewBinding<>(target, finder, source);
  }
}
