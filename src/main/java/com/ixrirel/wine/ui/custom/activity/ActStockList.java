/*
 * Loads pay records page by page through StockListPresenter into a RecyclerView with
 * pull-to-refresh and load-more. A shared Pager tracks the page: refresh resets it to 1, load-more
 * increments it, and showError steps a failed later page back. showRecords replaces the adapter's
 * list for page 1 and appends for later pages, then ends the matching refresh or load-more
 * animation. The inner adapter numbers rows from their position and shows each record's time,
 * weight and amount.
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
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.PayRecordes;
import com.ixrirel.wine.model.bean.request.Pager;
import com.ixrirel.wine.presenter.StockListPresenter;
import com.ixrirel.wine.presenter.contract.PayRecordView;
import com.ixrirel.wine.ui.view.DividerDecoration;
import com.ixrirel.wine.ui.view.EmptyRecyclerView;
import com.ixrirel.wine.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActStockList extends BaseActivity<StockListPresenter> implements PayRecordView {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    private boolean refreshing;
    /**
     * The page cursor shared by both listeners, loadRecords, showRecords and showError; current
     * starts at 1.
     */
    Pager pager;
    RecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_stock_list;
    }

    @Override
    protected int getTitleBarType() {
        return 2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setToolbarTitle("购买记录");
        setBackEnabled();
    }

    @Override
    protected void initData() {
        pager = new Pager(1, 10);
        mEmptyView.setText(getResources().getString(R.string.no_data_now));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setPrimaryColorId(R.color.bg_white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so the adapter has zero items until the first page arrives.
        adapter = new RecordAdapter(this, new ArrayList<PayRecordes.Record>());
        DividerDecoration itemDecoration = new DividerDecoration(mContext, 0, 40, 40, 0);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mEmptyView);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes showRecords replace the list instead
                // of appending.
                pager.current = 1;
                refreshing = true;
                loadRecords();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page. showRecords appends it, and showError takes
                // the increment back if the request fails.
                pager.current++;
                loadRecords();
            }
        });
        // The first request goes out right away for page 1, without waiting for a pull.
        loadRecords();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        hideLoading();
        // A failed later page is given back, so the next pull asks for it again. The null check
        // covers calls when the layout is not bound.
        if (mRefreshLayout != null) {
            if (pager.getCurrent() > 1) {
                pager.current--;
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    private void loadRecords(){
        mPresenter.getPayRecords(pager);
    }

    @Override
    public void showRecords(PayRecordes records) {
        LogUtil.log(new Gson().toJson(records));
        // Page 1 replaces the adapter's list with the returned one, while later pages are appended
        // and an empty later page changes nothing. For example, page 1 with 10 rows followed by
        // page 2 with 4 rows gives 14 rows numbered 01 to 14.
        List<PayRecordes.Record> mRecords = records.getRecords();
        if (pager.current == 1) {
            adapter.setRecords(mRecords);
            mRefreshLayout.finishRefresh();
        } else {
            if (mRecords.size() > 0) {
                adapter.getRecords().addAll(mRecords);
                adapter.notifyDataSetChanged();
            }
        }
        // Ends the animation that matches the page: load-more for pages after 1, refresh for page
        // 1.
        if (pager.current > 1) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        hideLoading();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Holds the list it is given, not a copy, so adding to getRecords() changes the rows shown
     * once notifyDataSetChanged runs.
     */
    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        private OnItemClickListener itemClickListener;
        private LayoutInflater inflater;
        private List<PayRecordes.Record> records;

        public RecordAdapter(Context context, List<PayRecordes.Record> records) {
            this.records = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
            this.records = records;
        }

        /**
         * Pads one-digit numbers with a leading zero: 7 gives "07", while 12 stays "12".
         */
        private String formatIndex(int seq) {
            String idx = seq + "";
            if (seq < 10) {
                idx = "0" + seq;
            }
            return idx;
        }

        public List<PayRecordes.Record> getRecords() {
            return records;
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            PayRecordes.Record record = records.get(position);
            holder.tvTime.setText(record.getCreateTime());
            // Row numbers are 1-based and come from the position, so they follow list order and
            // not any record field.
            holder.tvIndex.setText(formatIndex(position + 1));
            // The weight is shown with a kg suffix, and the amount is getTotalMoneyToY's value
            // after a yuan sign.
            holder.tvWeight.setText(record.getMill() + "kg");
            holder.tvMoney.setText("¥" + record.getTotalMoneyToY());
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = inflater.inflate(R.layout.item_pay_record, parent, false);
            final RecordViewHolder holder = new RecordViewHolder(layout);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it matches the row's current
                    // place; the listener is called only if one has been set.
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });
            return holder;
        }

        /**
         * Swaps in the new list reference and redraws every row.
         */
        public void setRecords(List<PayRecordes.Record> records) {
            this.records = records;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Looks up its four text views once per inflated row, so onBindViewHolder only sets their
         * text.
         */
        class RecordViewHolder extends RecyclerView.ViewHolder {

            private TextView tvIndex;
            private TextView tvWeight;
            private TextView tvMoney;
            private TextView tvTime;

            public RecordViewHolder(View viewItem) {
                super(viewItem);
                tvIndex = viewItem.findViewById(R.id.tv_index);
                tvWeight = viewItem.findViewById(R.id.tv_weight);
                tvMoney = viewItem.findViewById(R.id.tv_money);
                tvTime = viewItem.findViewById(R.id.tv_time);
            }
        }
    }
}
