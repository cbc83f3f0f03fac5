/*
 * Presenter that loads one page of pay records over RetrofitHelper and hands them to a
 * PayRecordView. The request passes through RxSchedulers for threads and response handling, and is
 * kept in the BasePresenter subscriptions so detachView cancels it. The RealmHelper argument is
 * not kept.
 */
package com.ixrirel.wine.presenter;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.bean.PayRecordes;
import com.ixrirel.wine.model.bean.request.Pager;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.PayRecordView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

public class StockListPresenter extends BasePresenter<PayRecordView> implements Presenter<PayRecordView> {

    private RetrofitHelper retrofitHelper;

    public StockListPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Called once per Pager; each call adds a new subscription, and earlier ones stay in the
     * composite until detachView.
     */
    public void getPayRecords(Pager pager){
        addSubscription(retrofitHelper.payRecords(pager)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new BaseSubscriber<PayRecordes>(view){
                    @Override
                    protected void handleResult(PayRecordes results) {

                            // Gets the records after RxSchedulers.handleResult, so no response
                            // code is checked here.
                            view.showRecords(results);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }
}
