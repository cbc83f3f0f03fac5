/*
 * Sells raw material by quantity and pays through WeChat Pay. loadData asks the presenter for the
 * unit price; onPriceLoaded stores it and recomputes the total, and a text watcher recomputes it
 * on every edit. The pay button validates the quantity and calls createOrder; onPrepayOrder copies
 * the prepay fields into a PayReq, remembers orderId and amount, and sends the request. The
 * receiver registered for "com.ixrirel.wine.WxPay" then opens ActPayResult with those stored
 * values and closes this screen, and finish always sets result code 305.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.WXPayOrder;
import com.ixrirel.wine.presenter.PayResultPresenter;
import com.ixrirel.wine.presenter.contract.PayResultView;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.WxApiHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.HashMap;

public class ActBuyStock extends BaseActivity<PayResultPresenter> implements PayResultView {

    @BindView(R.id.btn_records) LinearLayout mBtnRecords;
    @BindView(R.id.tv_total_price) TextView mTvTotalPrice;
    @BindView(R.id.et_num) TextView mEtNum;
    @BindView(R.id.btn_pay) Button mBtnPay;

    @Override
    protected int getLayoutId() {
        return R.layout.act_buy_stock;
    }

    @Override
    protected int getTitleBarType() {
        return 2;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setToolbarTitle("购买原料");
        setBackEnabled();
    }

    /**
     * Taken from WxApiHelper in initData; onPrepayOrder shows "系统错误" ("system error") instead of
     * paying when it is null.
     */
    IWXAPI wxApi;

    @Override
    protected void initData() {

        // Registered before any order can be placed, so the pay broadcast cannot be missed;
        // onDestroy unregisters it.
        registerPayReceiver();

        wxApi = WxApiHelper.getInstance(context).getApi();

        ClickUtil.setClickListener(mBtnPay, new ClickUtil.ClickListener() {
            @Override public void onClick() {
                String num = mEtNum.getText().toString();
                if (StringUtil.isEmpty(num)) {
                    onWarning(getResources().getString(R.string.error_no_num));
                    return;
                }

                // A zero quantity is rejected; input such as "007" passes, because its value is 7,
                // and is sent to createOrder as the text "007".
                if (Integer.valueOf(num) == 0) {
                    onWarning("请输入大于0的整数");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("num", num);
                presenter.createOrder(params);
            }
        });

        ClickUtil.setClickListener(mBtnRecords, new ClickUtil.ClickListener() {
            @Override public void onClick() {
                startActivity(new Intent(context, ActStockList.class));
            }
        });

        mEtNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is treated as "0", so clearing the field shows ¥0.00.
                final String num = StringUtil.isEmpty(editable.toString()) ? "0" : editable.toString();
                // The zero delay queues the update on the field's message queue instead of running
                // it inside the watcher; unitPrice is read when the runnable runs.
                mEtNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvTotalPrice.setText("¥" + multiplyPrice(String.valueOf(unitPrice), num));
                    }
                }, 0);
            }
        });

        loadData();
    }

    private void loadData() {
        presenter.loadPrice();
    }

    //注册广播
    MyReceiver payReceiver;
    /**
     * Reacts to the "com.ixrirel.wine.WxPay" broadcast: forwards orderId, amount and errCode
     * (default 1, failure, as the other readers) to ActPayResult, then closes this screen.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent){
            if(intent.getAction().equals("com.ixrirel.wine.WxPay")){
                Intent resultIntent = new Intent(ActBuyStock.this.context, ActPayResult.class);
                // orderId and amount are set in onPrepayOrder; if the broadcast arrives before any
                // order, both extras are null.
                resultIntent.putExtra("orderId", orderId);
                resultIntent.putExtra("amount", amount);
                resultIntent.putExtra("errCode", intent.getIntExtra("errCode", 1));
                startActivity(resultIntent);
                finish();
            }
        }
    }

    private void registerPayReceiver() {
        payReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixrirel.wine.WxPay");
        registerReceiver(payReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (payReceiver != null)
            unregisterReceiver(payReceiver);
    }

    @Override
    public void finish() {
        // Every call to finish here, including the one in MyReceiver, sets result code 305 before
        // closing.
        setResult(305);
        super.finish();
    }

    @Override
    public void onPrepayOrder(WXPayOrder data) {
        if (wxApi == null) {
            showToast("系统错误");
            return;
        }

        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId= data.getPrepayid();
        request.packageValue = data.getPackageValue();
        request.nonceStr= data.getNoncestr();
        request.timeStamp= data.getTimestamp();
        request.sign= data.getSign();

        // Kept for MyReceiver, which forwards them to ActPayResult once the pay broadcast arrives.
        orderId = data.getOrderId();
        amount = data.getAmount();

        wxApi.sendReq(request);
    }

    @Override
    public void onPriceLoaded(double price) {
        unitPrice = new BigDecimal(price).doubleValue();
        updateTotalPrice();
    }

    /**
     * Repeats the watcher's computation for a price that arrives after the user has already typed
     * a quantity.
     */
    private void updateTotalPrice() {
        String num = mEtNum.getText().toString();
        if (StringUtil.isEmpty(num)) num = "0";
        mTvTotalPrice.setText("¥" + multiplyPrice(unitPrice+"", num));
    }

    /**
     * Both strings become exact decimals; the product is rounded half up to two places, e.g.
     * "12.5" × "3" gives "37.50" and "1.005" × "1" gives "1.01".
     */
    private String multiplyPrice(String price1, String price2) {
        return new BigDecimal(String.valueOf(price1)).multiply
                (new BigDecimal(String.valueOf(price2)))
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    private String orderId;
    private String amount;
    /**
     * Starts at 0, so before the price loads any quantity shows ¥0.00.
     */
    private double unitPrice = 0;
}
