/*
 * Shows the outcome of a payment from Intent extras. parseIntent reads the order id, the amount
 * and errCode, fills the order labels and picks the tip, button text, result text and icon, and
 * initView then applies them to the views. errCode 0 is success, and its button calls
 * jumpToMain(1). Any other value, including a missing extra, which defaults to 1, makes the button
 * open a call dialog whose confirm action dials the number shown in that dialog. The dialog is
 * kept in a field so that onDestroy can dismiss it.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.WXPayOrder;
import com.ixrirel.wine.presenter.PayResultPresenter;
import com.ixrirel.wine.presenter.contract.PayResultView;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.StringUtil;

/**
 * 支付结果界面
 */

public class ActPayResult extends BaseActivity<PayResultPresenter> implements PayResultView {

    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_pay_result_tip)
    TextView mTvPayResultTip;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.btn_pay_result)
    Button mBtnPayResult;

    /**
     * These defaults stay in place if parseIntent returns early on a null intent. They are applied
     * to the views only in initView, after parseIntent has run.
     */
    private String tipText = "";
    private int iconRes = 0;
    private String buttonText = "";
    private String resultText = "";
    private String orderId;
    private String amount;
    /**
     * 0 means success and any other value means failure. The button click reads it again to choose
     * its action.
     */
    private int errCode;

    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode();
        setToolbarTitle("提示");
        setBackEnabled();
    }

    @Override
    protected int getTitleBarType() {

        return 2;
    }

    @Override
    protected void initView() {

        parseIntent();

        mBtnPayResult.setText(buttonText);
        mIvResult.setBackgroundResource(iconRes);
        mTvResult.setText(resultText);
        mTvPayResultTip.setText(tipText);

        ClickUtil.setOnClick(mBtnPayResult, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                // The same errCode test as in parseIntent, so the button's action always matches
                // the text and icon shown.
                if (errCode != 0) {
                    showErrorDialog();
                } else {
                    jumpToMain(1);
                }
            }
        });
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    private void showErrorDialog() {
        dialog = AndroidUtil.createCallDialog(mContext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the dialog field rather than the listener's DialogInterface parameter,
                // because findViewById is needed here. The field is assigned before show, so it is
                // set by the time a click arrives.
                TextView tvPhone = ActPayResult.this.dialog.findViewById(R.id.tv_tel);
                StringUtil.call(mContext, true, tvPhone.getText().toString());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    private void parseIntent() {
        Intent intent = getIntent();

        if (intent == null) {
            showToast("系统错误");
            return;
        }

        orderId = intent.getStringExtra("orderId");
        amount = intent.getStringExtra("amount");
        // Defaults to 1, so a missing errCode is treated as a failed payment.
        errCode = intent.getIntExtra("errCode", 1);

        mTvOrderNo.setText(orderId);
        // String concatenation turns a missing amount into the text "¥null".
        mTvOrderPrice.setText("¥" + amount);

        if (errCode == 0) {
            tipText = getResources().getString(R.string.pay_s_tip);
            buttonText = getResources().getString(R.string.pay_s_btn);
            resultText = getResources().getString(R.string.pay_success);
            iconRes = R.mipmap.ic_pay_s;
        } else {
            tipText = getResources().getString(R.string.pay_e_tip);
            buttonText = getResources().getString(R.string.pay_e_btn);
            resultText = getResources().getString(R.string.pay_error);
            iconRes = R.mipmap.ic_pay_e;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed so its window does not outlive the activity. The field stays
        // null if the dialog was never opened.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onOrderLoaded(WXPayOrder order) {

    }

    @Override
    public void onAmountLoaded(double amount) {

    }
}
