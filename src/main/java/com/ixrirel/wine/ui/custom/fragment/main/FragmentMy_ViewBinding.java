/*
 * Binds thirteen profile-page views of a fragment by id and clears them on unbind. The constructor
 * stores the fragment in target before any lookup, so if a lookup throws, target is already set
 * and only the earlier fields are filled. unbind first checks target for null to refuse a second
 * call, then nulls every field, and drops target last. The refresh layout and item list use the
 * same ids and types as the FragmentMy2 binding, so a layout shared by the two satisfies both.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the FragmentMy profile views; each lookup is required.
 */
public class FragmentMy_ViewBinding<T extends FragmentMy> implements Unbinder {
  protected T target;

  public FragmentMy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMyAvatar = finder.findRequiredViewAsType(source, R.id.my_avatar, "field 'mMyAvatar'", ImageView.class);
    // The bind-phone and invite views are bound as TextView, so the layout may use a Button or any
    // other TextView subclass for them.
    target.mBtnBindPhone = finder.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'mBtnBindPhone'", TextView.class);
    target.mBtnInv = finder.findRequiredViewAsType(source, R.id.btn_inv, "field 'mBtnInv'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // Bound through the RefreshLayout interface, so any view implementing it is accepted here.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // scroll_items must be a LinearLayout, not a ScrollView, despite the field name.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_items, "field 'mScrollView'", LinearLayout.class);
    target.mTvMol = finder.findRequiredViewAsType(source, R.id.tv_mol, "field 'mTvMol'", TextView.class);
    target.mTvTotalMol = finder.findRequiredViewAsType(source, R.id.tv_total_mol, "field 'mTvTotalMol'", TextView.class);
    // The id bar must hold a ProgressBar or a subclass of it.
    target.mBar = finder.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", ProgressBar.class);
    // Both lay_njjd and p_lay_njjd must be LinearLayouts in the layout, or binding throws.
    target.mLayNJJD = finder.findRequiredViewAsType(source, R.id.lay_njjd, "field 'mLayNJJD'", LinearLayout.class);
    target.mPLayNJJD = finder.findRequiredViewAsType(source, R.id.p_lay_njjd, "field 'mPLayNJJD'", LinearLayout.class);
    target.mTvNJJD = finder.findRequiredViewAsType(source, R.id.tv_njjd, "field 'mTvNJJD'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound, since the final step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyAvatar = null;
    target.mBtnBindPhone = null;
    target.mBtnInv = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mTvMol = null;
    target.mTvTotalMol = null;
    target.mBar = null;
    target.mLayNJJD = null;
    target.mPLayNJJD = null;
    target.mTvNJJD = null;

    // Nulling target lets the fragment be collected and makes the check above reject any later
    // call.
    this.target = null;
  }
}
