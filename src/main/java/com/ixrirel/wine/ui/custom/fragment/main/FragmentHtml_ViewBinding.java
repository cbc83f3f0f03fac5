/*
 * Fills the view fields of a FragmentHtml from its layout and clears them again. The constructor
 * looks up six views by id and stores them on the target. unbind sets the same six fields to null
 * and drops the target, so each binding can be released only once.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrirel.wine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHtml_ViewBinding<T extends FragmentHtml> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at bind time if the id is absent or the view has another type. The quoted
   * field name appears in that error.
   */
  public FragmentHtml_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.layout_base, "field 'mFrameLayout'", FrameLayout.class);
    target.mFragmentBg = finder.findRequiredViewAsType(source, R.id.fragment_bg, "field 'mFragmentBg'", FrameLayout.class);
    target.mainLay = finder.findRequiredViewAsType(source, R.id.mainlay, "field 'mainLay'", LinearLayout.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BridgeWebView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mFragmentBg = null;
    target.mainLay = null;
    target.webView = null;
    target.mRefreshLayout = null;
    target.mProgress = null;

    this.target = null;
  }
}
