/*
 * Presenter that fetches a price and requests a payment order through wxPayOrder over
 * RetrofitHelper, passing each result to a PayResultView. Each request is added to the
 * BasePresenter subscriptions, so detachView cancels it. loadPrice checks the raw response code
 * itself, while createOrder lets RxSchedulers.handleResult process the response first.
 */
package com.ixrirel.wine.presenter;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.bean.WXPayOrder;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.PayResultView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

import java.util.Map;

/**
 * Handles the price lookup and WeChat payment order for the buy screen (ActBuyStock); ActPayResult
 * holds it without calling it. The RealmHelper argument is not kept.
 */
public class PayResultPresenter extends BasePresenter<PayResultView> implements Presenter<PayResultView> {

    private RetrofitHelper retrofitHelper;

    public PayResultPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadPrice(){
        // applySchedulers sets the threads; keeping the subscription lets detachView cancel the
        // request.
        addSubscription(retrofitHelper.getPrice()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<CommonResponse>(view){
                    @Override
                    protected void handleResult(CommonResponse result) {
                        // Code 0 is the only success case, and its data must be a Double, or the
                        // cast throws ClassCastException; any other code sends the response
                        // message to showError.
                        if (result.getCode() == 0){
                            view.onPriceLoaded((Double) result.getData());
                        }else {
                            view.showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }
    public void createOrder(Map<String,String> params){
        // Each call adds a new subscription, and earlier ones stay in the composite until
        // detachView.
        addSubscription(retrofitHelper.wxPayOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new BaseSubscriber<WXPayOrder>(view){
                    @Override
                    protected void handleResult(WXPayOrder result) {

                            // The response has already gone through RxSchedulers.handleResult, so
                            // no code check is done here.
                            view.onPrepayOrder(result);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }
}
