/*
 * Stores a fragment's refresh layout and item list in its fields, keeping the fragment in target
 * until unbind clears both fields and then the reference; calling unbind a second time throws.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the FragmentMy2 refresh layout and item list; both lookups are required.
 */
public class FragmentMy2_ViewBinding<T extends FragmentMy2> implements Unbinder {
  protected T target;

  public FragmentMy2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Bound through the RefreshLayout interface, so any view implementing it passes the type
    // check, not one fixed layout class.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The view under scroll_items must be a LinearLayout, even though the field is named as a
    // scroll view.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_items, "field 'mScrollView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because the last step of unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mScrollView = null;

    this.target = null;
  }
}
