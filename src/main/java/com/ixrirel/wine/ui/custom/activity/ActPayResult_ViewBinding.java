/*
 * Binds six ActPayResult views and clears them in unbind: a result button, a tip text, order
 * number and price texts, a result image and a result text. Each lookup throws if its id is
 * missing from source, so a layout that lacks any one of the six cannot be bound at all.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActPayResult_ViewBinding<T extends ActPayResult> extends BaseUnbinder<T> {
    public ActPayResult_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mBtnPayResult = finder.findRequiredViewAsType(source, R.id.btn_pay_result, "field 'mBtnPayResult'", Button.class);
        target.mTvPayResultTip = finder.findRequiredViewAsType(source, R.id.tv_pay_result_tip, "field 'mTvPayResultTip'", TextView.class);
        target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
        // The only ImageView in this binding, so iv_result must be an image view while the others
        // are TextView or Button.
        target.mIvResult = finder.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
        target.mTvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mBtnPayResult = null;
        target.mTvPayResultTip = null;
        target.mTvOrderNo = null;
        target.mTvOrderPrice = null;
        target.mIvResult = null;
        target.mTvResult = null;
    }
}
