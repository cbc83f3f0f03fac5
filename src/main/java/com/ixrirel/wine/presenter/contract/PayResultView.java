package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.model.bean.WXPayOrder;

/**
 * Price and pay order callbacks. ActBuyStock implements onPriceLoaded/onPrepayOrder, ActPayResult
 * onAmountLoaded/onOrderLoaded.
 */
public interface PayResultView extends BaseView {

    default void onPriceLoaded(double price) {
    }

    default void onPrepayOrder(WXPayOrder data) {
    }

    default void onAmountLoaded(double amount) {
    }

    default void onOrderLoaded(WXPayOrder order) {
    }
}
