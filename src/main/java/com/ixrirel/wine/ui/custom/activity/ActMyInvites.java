/*
 * Shows a paged list of invited users under a header with the invited count and total volume.
 * Pull-to-refresh sets the shared pager back to page one and pull-up moves it forward; both then
 * call loadInvites, which hands the pager to the injected presenter. The presenter answers through
 * showInvites or showError. showInvites reads the pager's current page to decide whether to
 * replace the list or append to it, and showError moves a failed later page back. Both listeners
 * and the first load run only after initView has created the pager and the adapter.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.component.ImageLoader;
import com.ixrirel.wine.model.bean.InviteList;
import com.ixrirel.wine.model.bean.Invited;
import com.ixrirel.wine.model.bean.InvitedRecords;
import com.ixrirel.wine.model.bean.request.Pager;
import com.ixrirel.wine.presenter.impl.MyInvitesPresenter;
import com.ixrirel.wine.presenter.contract.MyInvitesView;
import com.ixrirel.wine.ui.view.EmptyRecyclerView;
import com.ixrirel.wine.util.PhoneUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的邀请界面
 */

public class ActMyInvites extends BaseActivity<MyInvitesPresenter> implements MyInvitesView {

    @BindView(R.id.hy_num)
    TextView mTvFridsNum;
    @BindView(R.id.num)
    TextView mTvNum;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the displayed records. showInvites swaps its list on page one and appends to it for
     * later pages.
     */
    private InviteAdapter adapter;
    /**
     * Shared paging state. The two pull listeners and showError change current, and showInvites
     * reads it to choose between replacing and appending.
     */
    private Pager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_invites;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode();
        setToolbarTitle("我的邀请");
        setBackEnabled();
    }

    @Override
    protected int getTitleBarType() {

        // The value is interpreted by BaseActivity to pick the title bar style.
        return 2;
    }

    @Override
    protected void initView() {

        // Must exist before the loadInvites call at the end of this method, which reads it.
        pager = new Pager(1, 10);

        mTvEmptyView.setText(getResources().getString(R.string.no_data_tip_for_invited));

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setPrimaryColorId(R.color.invites_header_bg));

        // The header shows zeros until the first response replaces them.
        mTvFridsNum.setText("(" + 0 + "人)");
        mTvNum.setText(0+"kg");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so the empty view shows until records arrive.
        adapter = new InviteAdapter(ActMyInvites.this, new ArrayList<InvitedRecords>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mTvEmptyView);
        adapter.setItemClickListener(new InviteItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });

        // 下拉刷新：从第一页重新加载
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Resetting to page one makes showInvites replace the whole list instead of
                // appending to it.
                pager.current = 1;

                loadInvites();
            }
        });


        // 上拉加载：加载下一页
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // The page moves forward before the request is made. If the request fails,
                // showError moves it back, so a failed page 2 returns current to 1.
                pager.current++;

                loadInvites();
            }
        });

        loadInvites();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    private void loadInvites() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("page", pager.current);
        map.put("size", pager.size);

        // The presenter reads page and size from the shared pager. Its answer comes back through
        // showInvites or showError.
        mPresenter.getInvites(pager);
    }


    @Override
    public void showInvites(Object object) {
        // A response of another type, or one whose list is null, leaves the screen unchanged.
        if (object instanceof InviteList) {
            InviteList resInvites = (InviteList) object;
            Invited invited = resInvites.getList();
            if (invited != null) {
                int totalVolume = resInvites.getTotalVolume();

                // The header always takes the totals from the latest response, whichever page it
                // answers.
                mTvFridsNum.setText("("+invited.getTotal()+"人)");
                mTvNum.setText(totalVolume+"kg");

                List<InvitedRecords> records = invited.getRecords();
                // Page one replaces the whole list, for both the first load and a refresh. A later
                // page is appended only when it has records, so an empty later page leaves the
                // list as it is.
                if (pager.current == 1) {
                    adapter.setRecords(records);
                    mRefreshLayout.finishRefresh();
                } else if (records.size() > 0) {
                    // Appends in place to the adapter's own list. notifyDataSetChanged then
                    // rebinds every row.
                    adapter.getRecords().addAll(records);
                    adapter.notifyDataSetChanged();
                }
                // The load-more indicator is stopped for every later page, including one that came
                // back empty.
                if (pager.current > 1) {
                    mRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // A failed later page is given back, so the next pull asks for it again.
        if (pager.current > 1) {
            pager.current--;
            mRefreshLayout.finishLoadMore();
        }
        // The refresh indicator is stopped whatever page failed.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Binds each InvitedRecords to a row. The list is held by reference, so setRecords swaps it
     * and getRecords lets the activity append to it in place.
     */
    public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.InviteViewHolder> {
        private LayoutInflater inflater;
        private List<InvitedRecords> records = new ArrayList<>();

        public List<InvitedRecords> getRecords() {
            return records;
        }

        private InviteItemClickListener listener;

        public InviteAdapter(Context context, List<InvitedRecords> items) {
            inflater = LayoutInflater.from(context);
            records = items;
        }

        @Override
        public void onBindViewHolder(InviteViewHolder holder, int position) {
            InvitedRecords record = records.get(position);
            int volume = record.getVolume();
            // Positive volumes get a plus sign: 25 shows "+25g", 0 shows "0g" and -5 shows "-5g".
            holder.volume.setText( ((volume>0) ? "+"+volume : volume) + "g");
            ImageLoader.loadUrl(mContext, record.getAvatar(), holder.avatar);
            holder.time.setText(record.getCreateTime());
            holder.mobile.setText(PhoneUtil.formatMobile(record.getMobile()));
        }

        @Override
        public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_invite, parent, false);
            final InviteViewHolder holder = new InviteViewHolder(view);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so it still
                    // matches after the list changes. It can be RecyclerView.NO_POSITION (-1)
                    // while a layout is pending.
                    int position = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onItemClick(position, v);
                    }
                }
            });
            return holder;
        }

        /**
         * Keeps the given list reference as is, so later appends through getRecords go into this
         * same list.
         */
        public void setRecords(List<InvitedRecords> records) {
            this.records = records;
            notifyDataSetChanged();
        }

        public void setItemClickListener(InviteItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class InviteViewHolder extends RecyclerView.ViewHolder {

            private ImageView avatar;
            private TextView volume;
            private TextView time;
            private TextView mobile;

            public InviteViewHolder(View view) {
                super(view);

                avatar = view.findViewById(R.id.iv_avatar);
                volume = view.findViewById(R.id.tv_mol);
                time = view.findViewById(R.id.tv_create_time);
                mobile = view.findViewById(R.id.tv_mobile);
            }
        }
    }

    /**
     * Receives the adapter position and the clicked view of an invite row.
     */
    public interface InviteItemClickListener {
        void onItemClick(int position, View view);
    }
}
