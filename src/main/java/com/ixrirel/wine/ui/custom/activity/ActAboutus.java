/*
 * Shows an about screen: the toolbar title joins the prefix "关于" ("About") with the app_name
 * string, and initData fills the version label and a two-paragraph HTML description, then attaches
 * a click handler to the logo.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.util.ClickUtil;

public class ActAboutus extends BaseActivity {

    @BindView(com.ixrirel.wine.R.id.iv_logo) ImageView mIvlogo;
    @BindView(com.ixrirel.wine.R.id.tv_app_version) TextView mTvAppVersion;
    @BindView(com.ixrirel.wine.R.id.tv_content) TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return com.ixrirel.wine.R.layout.act_about_us;
    }

    @Override
    protected int getTitleBarType() {
        return 2;
    }

    /**
     * Left empty because this screen extends BaseActivity without a presenter type, so there is
     * nothing to inject through getActivityComponent().
     */
    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setToolbarTitle("关于" + getResources().getString(R.string.app_name));
        setBackEnabled();
    }

    @Override protected void initData() {

        // A new BaseActivityHandler is built on the main looper with this activity only to read
        // the version name, which is shown after the "版本号 V " prefix.
        mTvAppVersion.setText("版本号 V " + new BaseActivityHandler(getMainLooper(), this).getVersionName());
        // Each &nbsp; run indents a paragraph by eight spaces, because Html.fromHtml collapses
        // ordinary leading whitespace; <br/> starts the second paragraph.
        mTvContent.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                "酒空格App是示例公司全新推出的酒类电商+广告平台。<br/>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "平台联合众多酒厂，去掉酒品销售所有中间环节，让用户厂价喝到纯粮好酒。"));

        // The listener body is empty, so a tap on the logo starts no action here.
        ClickUtil.setOnClickListener(mIvlogo, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
            }
        });
    }
}
