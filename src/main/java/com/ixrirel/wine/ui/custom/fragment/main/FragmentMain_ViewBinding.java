/*
 * Binds a fragment's tab bar and pager from the given source and clears them on unbind. The
 * fragment is held in target until unbind nulls both fields and then target itself, so a second
 * unbind call throws.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrirel.wine.R;

/**
 * Binds the FragmentMain tab bar and pager; both lookups are required.
 */
public class FragmentMain_ViewBinding<T extends FragmentMain> implements Unbinder {
  protected T target;

  public FragmentMain_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The pager is found under the id container, and that view must be a ViewPager or a subclass.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
