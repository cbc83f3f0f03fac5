/*
 * Binds the phone and code inputs and the two buttons of ActBindPhone by id into its fields, using
 * required lookups that fail when a view is missing or of another type. unbind nulls all four
 * fields after the base unbinder runs, so the activity keeps no view after unbinding.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActBindPhone_ViewBinding<T extends ActBindPhone> extends com.ixrirel.wine.base.BaseUnbinder<T> {
  public ActBindPhone_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    target.mEtVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVcode'", TextView.class);
    target.mBtnBind = finder.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    target.btnGetVCode = finder.findRequiredViewAsType(source, R.id.btn_get_v_code, "field 'btnGetVCode'", Button.class);
  }

  @Override public void unbind() {
    // Kept in a local first because super.unbind runs before the fields are cleared.
    T target = this.target;

    super.unbind();

    target.mEtPhone = null;
    target.mEtVcode = null;
    target.mBtnBind = null;
    target.btnGetVCode = null;
  }
}
