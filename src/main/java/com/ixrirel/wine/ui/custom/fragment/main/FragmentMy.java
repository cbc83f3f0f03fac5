/*
 * Builds the user's profile page: a menu of entries grouped into sections, a volume progress
 * block, and buttons for binding a phone and inviting friends. Lazy load uses hasMenu to decide
 * which parts are visible, builds the menu, and wires pull-to-refresh and the buttons. It then
 * calls loadData, which asks the presenter for user info and task data. Results come back through
 * showData, which fills the header, the invite code row and the animated volume figures, then ends
 * any refresh. Scanning starts from a menu row, and its result returns in onActivityResult under
 * request code 304.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseFragment;
import com.ixrirel.wine.model.bean.CommonBean;
import com.ixrirel.wine.model.bean.TaskMol;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.presenter.contract.InviteView;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.ui.custom.activity.ActBindPhone;
import com.ixrirel.wine.ui.custom.activity.ActInvite;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.custom.activity.ActSetting;
import com.ixrirel.wine.ui.custom.fragment.common.GlideImageLoader;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.DensityUtil;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.PermissionUtil;
import com.ixrirel.wine.util.PhoneUtil;
import com.ixrirel.wine.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentMy extends BaseFragment<InvitePresenter> implements InviteView {

    /**
     * Created in lazyLoad and used by showData to load the avatar, so showData relies on lazyLoad
     * having run first.
     */
    GlideImageLoader imageLoader;

    /**
     * Checked in onRequestPermissionsResult; the settings dialog appears only while this is false.
     */
    private boolean permissionDenied = false;
    private List<CommonBean> menuItems = new ArrayList<>();

    /**
     * Page index read from the arguments in onCreate and passed to ActMain to pick the status bar
     * mode.
     */
    private int from;

    public static FragmentMy newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("arg_from", from);
        FragmentMy fragment = new FragmentMy();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @BindView(R.id.my_avatar)
    ImageView mMyAvatar;                //头像
    @BindView(R.id.btn_bind_phone)
    TextView mBtnBindPhone;             //绑定手机
    @BindView(R.id.btn_inv)
    TextView mBtnInv;                   //邀请按钮

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_items)
    LinearLayout mScrollView;

    @BindView(R.id.tv_mol)
    TextView mTvMol;                //数字
    @BindView(R.id.tv_total_mol)
    TextView mTvTotalMol;
    @BindView(R.id.bar)
    ProgressBar mBar;
    @BindView(R.id.lay_njjd)
    LinearLayout mLayNJJD;

    @BindView(R.id.p_lay_njjd)
    LinearLayout mPLayNJJD;
    @BindView(R.id.tv_njjd)
    TextView mTvNJJD;

    @Override
    protected void initListener() {

    }

    /**
     * Both requests go out only when the network checker reports a connection. Otherwise showError
     * reports the problem and also stops the refresh animation.
     */
    private void loadData() {

        if (networkChecker.isConnected()) {
            mPresenter.loadUserInfo();
            mPresenter.loadTask();
        } else {
            showError("检测到您未开启网络,请开启网络后重试");
        }
    }


    private void animateProgressBar(ProgressBar progressBar, int progress) {
        // 动画时间
        long duration = 5000; // 设置默认动画时间为5秒

        // Counts from 0 to the target over five seconds. For example, a target of 25 moves the bar
        // through 0, 1 and so on up to 25.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                progressBar.setProgress(value);
            }
        });
        animator.start();
    }

    private void animateVolumeText(final TextView txtVolume, int finalVolume) {
        // 动画时间
        long duration = 5000; // 设置默认动画时间为5秒

        // The text shows each intermediate value with an ml suffix, ending at, for example, "30ml"
        // for a final volume of 30.
        ValueAnimator animator = ValueAnimator.ofInt(0, finalVolume).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                txtVolume.setText(valueAnimator.getAnimatedValue().toString() + "ml");
            }
        });
        animator.start();
    }

    @Override
    protected void lazyLoad() {

        // The NJJD block and its label follow hasMenu("NJJD"), and the invite button follows
        // hasMenu("YJHY").
        if (hasMenu("NJJD")) {
            mLayNJJD.setVisibility(View.VISIBLE);
            mTvNJJD.setVisibility(View.VISIBLE);
        } else {
            mLayNJJD.setVisibility(View.GONE);
            mTvNJJD.setVisibility(View.GONE);
        }

        if ((hasMenu("YJHY"))) {
            mBtnInv.setVisibility(View.VISIBLE);
        } else {
            mBtnInv.setVisibility(View.GONE);
        }

        // The parent container is hidden only when neither part is shown; it is never set visible
        // here.
        if (!hasMenu("YJHY") && !hasMenu("NJJD")) {
            mPLayNJJD.setVisibility(View.GONE);
        }

        imageLoader = new GlideImageLoader();

        // Entries with key "-" are separators, not rows. For every other entry, the tag decides
        // both whether the row is visible and what a click does.
        menuItems = new ArrayList<>();
        menuItems.add(new CommonBean("-", "", 0, "a"));
        menuItems.add(new CommonBean("我的酒窖", "", R.mipmap.my_jiujiao, "WDJJ"));
        menuItems.add(new CommonBean("美酒兑换记录", "", R.mipmap.mydhjl, "MJDH"));
        menuItems.add(new CommonBean("附近的酒柜", "", R.mipmap.fujindejiugui, "FJJJ"));
        menuItems.add(new CommonBean("扫码领酒", "", R.mipmap.saoma, "SMLJ"));
        menuItems.add(new CommonBean("-", "", 0, "a"));
        menuItems.add(new CommonBean("我的邀请码", "", R.mipmap.yaoqingma, "WYQM"));
        menuItems.add(new CommonBean("设置", "", R.mipmap.set, "WDSZ"));

        LinearLayout section = createSection();

        for (int i = 0; i < menuItems.size(); i++) {
            CommonBean item = menuItems.get(i);

            if (!item.getKey().equals("-")) {
                String type = item.getTag();
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_config, null);
                ImageView img = itemView.findViewById(R.id.img);
                final TextView title = itemView.findViewById(android.support.v4.R.id.title);
                TextView info = itemView.findViewById(android.support.v4.R.id.info);

                // The row's tag carries the entry tag, which the click handler reads back to
                // choose its action.
                itemView.setTag(type);
                img.setBackgroundResource(item.getRes());
                title.setText(Html.fromHtml(item.getKey()));
                info.setText(Html.fromHtml(item.getValue()));
                // The info view is tagged too, so showData can confirm it found the invite code
                // row.
                info.setTag(type);

                // Only the invite code row gets this id; showData looks it up by this id to write
                // the code in.
                if (type.equals("WYQM")) info.setId(R.id.info_yqm);

                // Rows the user has no menu for are still added to the layout, but hidden.
                if (!hasMenu(type)) itemView.setVisibility(View.GONE);

                ClickUtil.setOnClick(itemView, new ClickUtil.ClickListener() {
                    @Override
                    public void onClick() {

                        String title = (String) itemView.getTag();
                        Bundle args;

                        // Any tag without a case here falls through to the empty default and does
                        // nothing.
                        switch (title) {
                            case "SMLJ":

                                PermissionUtil permissionUtil = new PermissionUtil(getActivity());
                                // Request code 304 must match the case in onActivityResult that
                                // handles the scan result.
                                permissionUtil.startScan(FragmentMy.this, 304, "扫一扫");

                                break;

                            case "MJDH":

                                args = new Bundle();
                                // Web pages are opened with a relative path and a title through
                                // AndroidUtil.openWeb.
                                args.putString("URL", "/pages/wineRecord/wineRecord");
                                args.putString("Title", "美酒兑换记录");

                                AndroidUtil.openWeb(getActivity(), args);

                                break;

                            case "WYQM":

                                startActivity(new Intent(activity, ActInvite.class));

                                break;

                            case "WDJJ":

                                args = new Bundle();
                                args.putString("URL", "/pages/wineCellar/wineCellar");
                                args.putString("Title", "我的酒窖");

                                AndroidUtil.openWeb(getActivity(), args);

                                break;

                            case "FJJJ":

                                args = new Bundle();
                                args.putString("URL", "/pages/wineCabinet/wineCabinet");
                                args.putString("Title", "附近的酒柜");

                                AndroidUtil.openWeb(getActivity(), args);

                                break;
                            case "WDSZ":

                                startActivity(new Intent(activity, ActSetting.class));

                                break;
                            default:

                        }

                    }

                });

                section.addView(itemView);
            } else {
                // The spacer is attached right after the section that is still empty. Rows added
                // later fill that section above the spacer, so the two separators here give:
                // section, spacer, section, spacer.
                section = createSection();
                mScrollView.addView(section);

                View space = new View(context);
                space.setBackgroundColor(getResources().getColor(R.color.splide));
                space.setMinimumHeight(DensityUtil.dp2px(context, 15.0F));
                mScrollView.addView(space);
            }
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setPrimaryColorId(R.color.my_header_bg));//设置 Header 背景
        // Load more is turned off, and its listener only ends any load-more at once.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
            }

        });

        // Pulling down reloads both user info and task data; showData or showError ends the
        // refresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        ClickUtil.setOnClick(mBtnBindPhone, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                // 绑定手机
                startActivity(new Intent(getActivity(), ActBindPhone.class));
            }
        });

        ClickUtil.setOnClick(mBtnInv, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                // 我的邀请
                Intent intent = new Intent(getActivity(), ActInvite.class);
                startActivity(intent);
            }
        });

        // Data loads once on the first lazy load. Later reloads come from pull-to-refresh and from
        // the page becoming visible.
        loadData();
    }

    @Override
    protected void initView() {
        createComponent().inject(this);
    }

    @Override
    public void showData(Object data) {

        // Each call carries one result, either TaskMol or UserInfo, and the two are told apart by
        // type.
        LogUtil.log("aaaa===" + new Gson().toJson(data));
        if (data instanceof TaskMol) {
            TaskMol mInfo = (TaskMol) data;
            int getVolume = mInfo.getGetVolume();
            int volume = mInfo.getVolume();

            animateVolumeText(mTvMol, getVolume);
            // The total is shown at once, for example "/120ml", while the collected amount counts
            // up.
            mTvTotalMol.setText("/" + volume+"ml");

            // The ratio is skipped when the total is zero to avoid dividing by zero. Integer
            // division rounds down: 30 of 120 gives 25, and 1 of 3 gives 33.
            if (volume > 0) {
                animateProgressBar(mBar, getVolume * 100 / volume);
            }
        }

        if (data instanceof UserInfo) {
            UserInfo uInfo = (UserInfo) data;

            // Without a mobile number the bind button is shown and the mobile text is left
            // unchanged. With a number, the button is hidden and a masked number is shown.
            if (TextUtils.isEmpty(uInfo.getMobile())) {
                mBtnBindPhone.setVisibility(View.VISIBLE);
            } else {
                mBtnBindPhone.setVisibility(View.GONE);
                mTvMobile.setText(PhoneUtil.mask(uInfo.getMobile()));
            }

            String mInviteCode = uInfo.getInviteCode();
            // A code that StringUtil treats as empty is replaced by an empty string.
            mInviteCode = StringUtil.isEmpty(mInviteCode) ? "" : mInviteCode;

            mTvName.setText(uInfo.getNickName());
            // Finds the invite code row by the id set in lazyLoad. The tag check confirms it is
            // that row before its text is set in orange.
            TextView txtView = mScrollView.findViewById(R.id.info_yqm);

            if (txtView != null) {
                if (txtView.getTag().equals("WYQM"))
                    txtView.setText(Html.fromHtml("<font color=#F9720D>" + mInviteCode + "</font>"));
            }

            imageLoader.displayImage(context, uInfo.getAvatar(), mMyAvatar);
        }

        // Runs for every result type, so the refresh ends after whichever response arrives first.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showError(String message) {
        // Also ends the refresh, so a failed load does not leave the spinner running.
        super.showError(message);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            /**
             * 扫一扫
             **/
            case 304:

                // A cancelled scan, or a result without an intent, is ignored.
                if (resultCode != Activity.RESULT_OK || data == null) return;
                String result = data.getStringExtra("codedContent");

                Bundle args = new Bundle();
                // The scanned text from the codedContent extra is appended as the data query
                // parameter of the scan page.
                args.putString("URL", "https://pages.shop.example/pages/scan/scan/scan?data=" + result);
                args.putString("Title", "扫码出货");

                AndroidUtil.openWeb(context, args);

                break;
            default:

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getInt("arg_from");
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.log("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionUtil.PERMISSION_CODE) {
            // The settings dialog appears when the request returned no results or the first
            // permission was refused.
            if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) && !permissionDenied) {
                PermissionUtil.showSettingsDialog(context, "请设置相机和存储权限");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each section is a full-width vertical column that wraps its rows, with the background
     * drawable applied to the whole group.
     */
    private LinearLayout createSection() {
        LinearLayout section = new LinearLayout(context);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        section.setLayoutParams(para);
        section.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_top15));
        section.setOrientation(LinearLayout.VERTICAL);

        return section;
    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes visible while attached, only the task data is reloaded, and only
        // if connected. The status bar call requires the host activity to be ActMain.
        if (isVisibleToUser && getActivity() != null) {

            if (networkChecker.isConnected()) {
                mPresenter.loadTask();
            }

            ((ActMain) getActivity()).setStatusBarMode(from);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
