/*
 * Binds ActBindSup's submit button and invite-code view by id with required lookups, and unbind
 * nulls both fields after the base unbinder runs.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActBindSup_ViewBinding<T extends ActBindSup> extends BaseUnbinder<T> {
  public ActBindSup_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mBtnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // The tv_invite_code view is cast to EditText here, so a layout that gives it another type
    // fails when binding.
    target.mTvInviteCode = finder.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mBtnSubmit = null;
    target.mTvInviteCode = null;
  }
}
