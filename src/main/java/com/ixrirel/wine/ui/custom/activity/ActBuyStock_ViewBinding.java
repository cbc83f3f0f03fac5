/*
 * Binds four views of an ActBuyStock layout to the activity's fields when constructed, and clears
 * them again in unbind. The constructor looks up each view by resource id in source through the
 * Finder and checks it against the requested class. unbind hands off to the base class and then
 * nulls every field it set.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActBuyStock_ViewBinding<T extends ActBuyStock> extends BaseUnbinder<T> {
    public ActBuyStock_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mBtnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mTvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mEtNum = finder.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", TextView.class);
        target.mBtnRecords = finder.findRequiredViewAsType(source, R.id.btn_records, "field 'mBtnRecords'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind() runs, so the nulling below does not depend on
        // what the base call does to this.target.
        T target = this.target;
        super.unbind();
        target.mBtnPay = null;
        target.mTvTotalPrice = null;
        target.mEtNum = null;
        target.mBtnRecords = null;
    }
}
