/*
 * Attaches nine views of ActForgetPwd to its fields: the phone, code and password inputs, three
 * buttons and the two step layouts lay_step1 and lay_step2. Every lookup goes through
 * findRequiredViewAsType, so if a view is missing from source or is of another class, binding
 * stops with an error that names the field. unbind nulls the same nine fields after the base class
 * runs.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActForgetPwd_ViewBinding<T extends ActForgetPwd> extends BaseUnbinder<T> {
    public ActForgetPwd_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // The quoted field name appears only in the error raised when the lookup fails, so it has
        // to match the field being assigned for that message to point at the right view.
        target.mBtnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mBtnVCode = finder.findRequiredViewAsType(source, R.id.btn_get_v_code, "field 'mBtnVCode'", Button.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mEtVCode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'mEtVCode'", EditText.class);
        target.mEtPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtPwd2 = finder.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
        target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mLayStep1 = finder.findRequiredViewAsType(source, R.id.lay_step1, "field 'mLayStep1'", LinearLayout.class);
        target.mLayStep2 = finder.findRequiredViewAsType(source, R.id.lay_step2, "field 'mLayStep2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mBtnNext = null;
        target.mBtnVCode = null;
        target.mBtnOk = null;
        target.mEtVCode = null;
        target.mEtPwd = null;
        target.mEtPwd2 = null;
        target.mEtPhone = null;
        target.mLayStep1 = null;
        target.mLayStep2 = null;
    }
}
