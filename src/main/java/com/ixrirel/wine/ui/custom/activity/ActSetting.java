/*
 * Builds the settings screen: a logout button and a fixed five-row menu, both set up in initView.
 * The logout button opens a confirmation dialog that clears the stored user info and token and
 * then calls goToLogin. A row click is dispatched by its adapter position: 0 opens the about
 * screen, 1 opens a call dialog, 2 and 3 open the user agreement and the privacy policy, and 4
 * asks Beta for an upgrade check. Errors from the presenter are only logged.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.CommonBean;
import com.ixrirel.wine.presenter.impl.SettingPresenter;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMy;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.StringUtil;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */

public class ActSetting extends BaseActivity<SettingPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;

    /**
     * Kept as a field so that the call dialog's confirm listener can look up tv_tel inside it.
     */
    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode();
        setToolbarTitle("设置");
        setBackEnabled();
    }

    @Override
    protected int getTitleBarType() {

        return 2;
    }

    @Override
    protected void initView() {

        ClickUtil.setOnClick(mBtnLogout, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                AndroidUtil.createLogoutDialog(mContext, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User info and token are both cleared before goToLogin runs.
                        App.getInstance().clearUserInfo();
                        App.getInstance().clearToken();

                        goToLogin();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });

        // The order in which rows are added fixes the positions the click switch below depends on.
        // Inserting a row shifts every later case.
        List<CommonBean> list = new ArrayList<>();
        CommonBean about = new CommonBean("关于" + getResources().getString(R.string.app_name), "", R.mipmap.ic_about_us);
        CommonBean contact = new CommonBean("联系客服", "", R.mipmap.ic_400);
        CommonBean protocol = new CommonBean("用户服务协议", "", R.mipmap.ic_pri);
        CommonBean privacy = new CommonBean("隐私声明", "", R.mipmap.ic_pri2);
        CommonBean check = new CommonBean("检查更新", "", R.mipmap.ic_upgrade);

        list.add(about);
        list.add(contact);
        list.add(protocol);
        list.add(privacy);
        list.add(check);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Lets the layout manager measure the RecyclerView by its content when the view wraps its
        // content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        SettingAdapter settingAdapter = new SettingAdapter(ActSetting.this, list);
        mRecyclerView.setAdapter(settingAdapter);

        // Reuses the click interface declared in FragmentMy for these rows.
        settingAdapter.setOnItemClickListener(new FragmentMy.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A NO_POSITION click (-1) matches no case and does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, ActAboutus.class));
                        break;
                    case 1:
                        dialog = AndroidUtil.createCallDialog(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the phone number from the dialog field, which is assigned
                                // before show, so it is set when the confirm button is clicked.
                                TextView tvPhone = ActSetting.this.dialog.findViewById(R.id.tv_tel);
                                StringUtil.call(mContext, true, tvPhone.getText().toString());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        dialog.show();
                        break;
                    case 2:
                        openUserAgreement();
                        break;
                    case 3:
                        openPrivacyPolicy();
                        break;
                    case 4:
                        // Hands the upgrade check to the Bugly Beta library.
                        Beta.checkAppUpgrade();
                        break;
                }
            }
        });
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String error) {
        // Overrides the base behavior so that errors are only written to the log.
        LogUtil.log(error);
    }

    /**
     * Binds each CommonBean to a settings row. Key, value and res fill the title, info and icon,
     * and clicks are forwarded by adapter position.
     */
    public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
        private LayoutInflater inflater;
        private List<CommonBean> items = new ArrayList<>();

        private FragmentMy.OnItemClickListener listener;

        public SettingAdapter(Context context, List<CommonBean> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            CommonBean bean = items.get(position);

            holder.title.setText(bean.getKey());
            holder.icon.setBackgroundResource(bean.getRes());
            // The value goes through Html.fromHtml, so markup in it is rendered. An empty value
            // gives empty info text.
            holder.info.setText(Html.fromHtml(bean.getValue()));

        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_setting, parent, false);
            final SettingViewHolder holder = new SettingViewHolder(view);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current place in
                    // the adapter.
                    int position = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onItemClick(position, v);
                    }
                }
            });
            return holder;
        }

        public void setOnItemClickListener(FragmentMy.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class SettingViewHolder extends RecyclerView.ViewHolder {

            private TextView title;
            private TextView info;
            private ImageView icon;

            public SettingViewHolder(View view) {
                super(view);

                icon = view.findViewById(R.id.icon);
                title = view.findViewById(android.support.v4.R.id.title);
                info = view.findViewById(android.support.v4.R.id.info);
            }
        }
    }

}
