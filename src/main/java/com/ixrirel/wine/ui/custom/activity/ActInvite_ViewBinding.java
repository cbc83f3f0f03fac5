/*
 * Fills seven ActInvite fields from source, among them the invite-code text, the copy and invite
 * controls, and an XMarqueeView, then nulls all seven in unbind. Each call resolves its own id, so
 * the order of the lookups does not matter. Every id must exist, because findRequiredViewAsType
 * fails on any one that is missing.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;
import com.ixrirel.wine.ui.view.xmarqueeview.XMarqueeView;

public class ActInvite_ViewBinding<T extends ActInvite> extends BaseUnbinder<T> {
    public ActInvite_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Several fields named as buttons are requested as TextView. The class passed here is what
        // the layout view is checked against, not the field's name.
        target.mBtnDes = finder.findRequiredViewAsType(source, R.id.btn_des, "field 'mBtnDes'", TextView.class);
        target.mTvInvCode = finder.findRequiredViewAsType(source, R.id.tv_inv_code, "field 'mTvInvCode'", TextView.class);
        target.mBtnCopy = finder.findRequiredViewAsType(source, R.id.btn_copy, "field 'mBtnCopy'", TextView.class);
        target.mBtnInvite = finder.findRequiredViewAsType(source, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
        target.mInvList = finder.findRequiredViewAsType(source, R.id.inv_list, "field 'mInvList'", TextView.class);
        target.mBtnMyHigher = finder.findRequiredViewAsType(source, R.id.btn_my_higher, "field 'mBtnMyHigher'", TextView.class);
        target.mTvRandowmPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_randowm_phone_num, "field 'mTvRandowmPhoneNum'", XMarqueeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mBtnDes = null;
        target.mTvInvCode = null;
        target.mBtnCopy = null;
        target.mBtnInvite = null;
        target.mInvList = null;
        target.mBtnMyHigher = null;
        target.mTvRandowmPhoneNum = null;
    }
}
