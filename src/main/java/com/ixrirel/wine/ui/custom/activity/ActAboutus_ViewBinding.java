/*
 * Binds three views of ActAboutus, found by id in source, into the activity's fields. Each lookup
 * goes through findRequiredViewAsType, so a view that is missing or of the wrong type fails at
 * bind time. unbind clears the fields once the base unbinder has run.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActAboutus_ViewBinding<T extends ActAboutus> extends com.ixrirel.wine.base.BaseUnbinder<T> {
  public ActAboutus_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAppVersion = finder.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mIvlogo = finder.findRequiredViewAsType(source, R.id.ivlogo, "field 'mIvlogo'", ImageView.class);
  }

  @Override public void unbind() {
    // The target is copied to a local before super.unbind, so the fields can still be nulled even
    // if the base call clears this.target.
    T target = this.target;

    super.unbind();

    target.mTvContent = null;
    target.mTvAppVersion = null;
    target.mIvlogo = null;
  }
}
