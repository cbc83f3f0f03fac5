/*
 * One callback that hands each loaded PayRecordes page to the screen.
 */
package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.model.bean.PayRecordes;

/**
 * Paged purchase records for ActStockList.
 */
public interface PayRecordView extends BaseView {

    void showRecords(PayRecordes records);
}
