/*
 * Wires the confirm button and the two password inputs of ActChangetPwd to its fields on
 * construction, and releases all three on unbind.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActChangetPwd_ViewBinding<T extends ActChangetPwd> extends BaseUnbinder<T> {
    public ActChangetPwd_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mEtPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtPwd2 = finder.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
    }

    @Override
    public void unbind() {
        // Held locally first, so the three fields can still be cleared after the base unbind has
        // finished.
        T target = this.target;
        super.unbind();
        target.mBtnOk = null;
        target.mEtPwd = null;
        target.mEtPwd2 = null;
    }
}
